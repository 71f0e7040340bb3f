/*
 * Sits between the ad manager and the caller's interstitial listener. Show, click and close are
 * first reported to MiniGameTracker under the AdEventType.Interstitial names and then forwarded.
 * Load, load failure and the three video callbacks pass straight through. Because reporting comes
 * before forwarding, the tracker records each event before the caller's code runs.
 */
package com.zenvovel.asdk.minigame.ad.imp;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListener;
import com.zenvovel.asdk.minigame.MiniGameTracker;
import com.zenvovel.asdk.minigame.ad.common.AdEventType;

public class AInterstitialListenerImp implements AInterstitialListener {

    private AInterstitialListener aInterstitialListener;

    public AInterstitialListenerImp(AInterstitialListener aInterstitialListener) {
        this.aInterstitialListener = aInterstitialListener;
    }

    @Override
    public void onInterstitialAdLoaded() {
        aInterstitialListener.onInterstitialAdLoaded();
    }

    @Override
    public void onInterstitialAdLoadFail(AAdError aAdError) {
        aInterstitialListener.onInterstitialAdLoadFail(aAdError);
    }

    @Override
    public void onInterstitialAdClicked(AAdInfo aAdInfo) {
        // A null ad info still produces a tracking event, sending a null map instead of calling
        // toMap on null.
        MiniGameTracker.onAdEvent(AdEventType.Interstitial.CLICK, aAdInfo != null ? aAdInfo.toMap() : null);
        aInterstitialListener.onInterstitialAdClicked(aAdInfo);
    }

    @Override
    public void onInterstitialAdShow(AAdInfo aAdInfo) {
        // The same null guard applies, and toMap is called once for the event and not reused for
        // the forwarded call.
        MiniGameTracker.onAdEvent(AdEventType.Interstitial.SHOW, aAdInfo != null ? aAdInfo.toMap() : null);
        aInterstitialListener.onInterstitialAdShow(aAdInfo);
    }

    @Override
    public void onInterstitialAdClose(AAdInfo aAdInfo) {
        // Close is tracked before forwarding as well; the video start, end and error callbacks
        // below are not tracked.
        MiniGameTracker.onAdEvent(AdEventType.Interstitial.CLOSE, aAdInfo != null ? aAdInfo.toMap() : null);
        aInterstitialListener.onInterstitialAdClose(aAdInfo);
    }

    @Override
    public void onInterstitialAdVideoStart(AAdInfo aAdInfo) {
        aInterstitialListener.onInterstitialAdVideoStart(aAdInfo);
    }

    @Override
    public void onInterstitialAdVideoEnd(AAdInfo aAdInfo) {
        aInterstitialListener.onInterstitialAdVideoEnd(aAdInfo);
    }

    @Override
    public void onInterstitialAdVideoError(AAdError aAdError) {
        aInterstitialListener.onInterstitialAdVideoError(aAdError);
    }
}
