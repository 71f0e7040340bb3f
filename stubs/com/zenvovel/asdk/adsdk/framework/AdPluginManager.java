/*
 * Every callback runs synchronously before the show or load call returns, in one fixed success
 * order, and no failure callback is ever called; the view group, layout id, user id and user data
 * go unused, and the activity only builds the native ad's View.
 */
package com.zenvovel.asdk.adsdk.framework;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zenvovel.asdk.adsdk.framework.banner.ABannerListener;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListener;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAd;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListener;
import com.zenvovel.asdk.adsdk.framework.splash.ASplashAdListener;

/**
 * Stand-in for the ad SDK and its ad networks, which are not rebuilt here: each call plays one
 * plain ad lifecycle on the given listener at once, with an ad of the network "stand-in" whose
 * source id names the ad type (and the scene, when one is given).
 */
public class AdPluginManager {

    private static final String NETWORK = "stand-in";

    private static final AdPluginManager instance = new AdPluginManager();

    public static AdPluginManager getInstance() {
        return instance;
    }

    public void showSplashAd(Activity activity, ViewGroup viewGroup, ASplashAdListener listener) {
        AAdInfo adInfo = new AAdInfo(NETWORK, "splash");
        listener.onAdLoaded();
        listener.onAdShow(adInfo);
        listener.onAdTick(0);
        listener.onAdDismiss(adInfo);
    }

    public void showInterstitial(AInterstitialListener listener) {
        showInterstitial(listener, null);
    }

    public void showInterstitial(AInterstitialListener listener, String scene) {
        AAdInfo adInfo = new AAdInfo(NETWORK, scene == null ? "interstitial" : "interstitial_" + scene);
        listener.onInterstitialAdLoaded();
        listener.onInterstitialAdShow(adInfo);
        listener.onInterstitialAdClicked(adInfo);
        listener.onInterstitialAdClose(adInfo);
    }

    public void showBannerAd(ViewGroup viewGroup, ABannerListener listener) {
        AAdInfo adInfo = new AAdInfo(NETWORK, "banner");
        listener.onBannerLoaded();
        listener.onBannerShow(adInfo);
        listener.onBannerClose(adInfo);
    }

    public void showRewardVideoAd(Activity activity, ARewardVideoAdListener listener, String userID, String userData) {
        showRewardVideoAd(activity, listener, userID, userData, null);
    }

    public void showRewardVideoAd(Activity activity, ARewardVideoAdListener listener, String userID, String userData, String scene) {
        AAdInfo adInfo = new AAdInfo(NETWORK, scene == null ? "reward_video" : "reward_video_" + scene);
        listener.onRewardedVideoAdLoaded();
        listener.onRewardedVideoAdPlayStart(adInfo);
        listener.onRewardedVideoAdPlayClicked(adInfo);
        listener.onRewardedVideoAdPlayEnd(adInfo);
        listener.onReward(adInfo);
        listener.onRewardedVideoAdClosed(adInfo);
    }

    public void loadNativeAd(Activity activity, int nativeAdLayout, ANativeAdListener listener) {
        AAdInfo adInfo = new AAdInfo(NETWORK, "native");
        View view = new View(activity);
        listener.onAdLoaded(view);
        listener.renderAdView(view, new ANativeAd());
        listener.onAdImpressed(view, adInfo);
        listener.onAdClicked(view, adInfo);
    }
}
