/*
 * Callbacks for an interstitial ad: load outcome, click, show and close, plus video start, end and
 * error. Events about the shown ad carry its AAdInfo, and failures carry an AAdError.
 */
package com.zenvovel.asdk.adsdk.framework.interstitial;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

public interface AInterstitialListener {

    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AAdError aAdError);

    void onInterstitialAdClicked(AAdInfo aAdInfo);

    void onInterstitialAdShow(AAdInfo aAdInfo);

    void onInterstitialAdClose(AAdInfo aAdInfo);

    void onInterstitialAdVideoStart(AAdInfo aAdInfo);

    void onInterstitialAdVideoEnd(AAdInfo aAdInfo);

    void onInterstitialAdVideoError(AAdError aAdError);
}
