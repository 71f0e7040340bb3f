/*
 * Callbacks for a native ad: renderAdView gets a view and the loaded ANativeAd to draw into it.
 * The rest report load failure, impression, click, video start, end and progress, and a dislike
 * tap, most of them with the ad's view.
 */
package com.zenvovel.asdk.adsdk.framework.nativead;

import android.view.View;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

public interface ANativeAdListener {

    void renderAdView(View view, ANativeAd aNativeAd);

    void onAdLoaded(View view);

    void onNativeAdLoadedFailed(AAdError aAdError);

    void onAdImpressed(View view, AAdInfo aAdInfo);

    void onAdClicked(View view, AAdInfo aAdInfo);

    void onAdVideoStart(View view);

    void onAdVideoEnd(View view);

    void onAdVideoProgress(View view, int progress);

    void onAdDislikeButtonClick(View view, AAdInfo aAdInfo);
}
