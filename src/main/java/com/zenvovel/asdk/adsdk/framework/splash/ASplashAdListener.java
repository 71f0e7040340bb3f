/*
 * Callbacks for a splash ad: loaded, no ad, show, click, dismiss, and a countdown tick with the
 * milliseconds left.
 */
package com.zenvovel.asdk.adsdk.framework.splash;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

public interface ASplashAdListener {

    void onAdLoaded();

    void onNoAdError(AAdError aAdError);

    void onAdShow(AAdInfo aAdInfo);

    void onAdClick(AAdInfo aAdInfo);

    void onAdDismiss(AAdInfo aAdInfo);

    void onAdTick(long millisUntilFinished);
}
