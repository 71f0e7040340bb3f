/*
 * Wraps the caller's native ad listener and reports only clicks to MiniGameTracker, under
 * AdEventType.NativeAd.CLICK. Every other callback is forwarded unchanged with the same view and
 * arguments, including rendering, load results, impression, video progress and the dislike button.
 * Impressions therefore reach the caller without any tracking event.
 */
package com.zenvovel.asdk.minigame.ad.imp;

import android.view.View;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAd;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.zenvovel.asdk.minigame.MiniGameTracker;
import com.zenvovel.asdk.minigame.ad.common.AdEventType;

public class ANativeAdListenerImp implements ANativeAdListener {

    private ANativeAdListener aNativeAdListener;

    public ANativeAdListenerImp(ANativeAdListener aNativeAdListener) {
        this.aNativeAdListener = aNativeAdListener;
    }

    @Override
    public void renderAdView(View view, ANativeAd aNativeAd) {
        // Rendering is left entirely to the caller's listener; the wrapper passes the view and ad
        // object on without reading them.
        aNativeAdListener.renderAdView(view,aNativeAd);
    }

    @Override
    public void onAdLoaded(View view) {
        aNativeAdListener.onAdLoaded(view);
    }

    @Override
    public void onNativeAdLoadedFailed(AAdError aAdError) {
        aNativeAdListener.onNativeAdLoadedFailed(aAdError);
    }

    @Override
    public void onAdImpressed(View view, AAdInfo aAdInfo) {
        aNativeAdListener.onAdImpressed(view, aAdInfo);
    }

    @Override
    public void onAdClicked(View view, AAdInfo aAdInfo) {
        // The click is tracked first, with a null map when no ad info is supplied, then forwarded
        // with the same view.
        MiniGameTracker.onAdEvent(AdEventType.NativeAd.CLICK, aAdInfo != null ? aAdInfo.toMap() : null);
        aNativeAdListener.onAdClicked(view, aAdInfo);
    }

    @Override
    public void onAdVideoStart(View view) {
        aNativeAdListener.onAdVideoStart(view);
    }

    @Override
    public void onAdVideoEnd(View view) {
        aNativeAdListener.onAdVideoEnd(view);
    }

    @Override
    public void onAdVideoProgress(View view, int progress) {
        aNativeAdListener.onAdVideoProgress(view,  progress);
    }

    @Override
    public void onAdDislikeButtonClick(View view, AAdInfo aAdInfo) {
        aNativeAdListener.onAdDislikeButtonClick(view,aAdInfo);
    }
}
