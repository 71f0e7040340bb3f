/*
 * Forwards every splash callback directly to the listener passed in, with no tracking or change of
 * arguments, including each countdown tick with its remaining milliseconds. A null listener leads
 * to a NullPointerException on the first callback.
 */
package com.zenvovel.asdk.minigame.ad.imp;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;
import com.zenvovel.asdk.adsdk.framework.splash.ASplashAdListener;

public class ASplashAdListenerImp implements ASplashAdListener {

    private ASplashAdListener aSplashAdListener;

    public ASplashAdListenerImp(ASplashAdListener aSplashAdListener) {
        this.aSplashAdListener = aSplashAdListener;
    }

    @Override
    public void onAdLoaded() {
        aSplashAdListener.onAdLoaded();
    }

    @Override
    public void onNoAdError(AAdError aAdError) {
        aSplashAdListener.onNoAdError(aAdError);
    }

    @Override
    public void onAdShow(AAdInfo aAdInfo) {
        aSplashAdListener.onAdShow(aAdInfo);
    }

    @Override
    public void onAdClick(AAdInfo aAdInfo) {
        aSplashAdListener.onAdClick(aAdInfo);
    }

    @Override
    public void onAdDismiss(AAdInfo aAdInfo) {
        aSplashAdListener.onAdDismiss(aAdInfo);
    }

    @Override
    public void onAdTick(long millisUntilFinished) {
        // Ticks are passed on as the raw millisecond count, without rounding or conversion.
        aSplashAdListener.onAdTick(millisUntilFinished);
    }
}
