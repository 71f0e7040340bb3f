/*
 * Exposes static entry points that show or load splash, interstitial, banner, reward video and
 * native ads for the mini game. Each method wraps the caller's listener in the matching wrapper
 * from the imp package. It then hands that wrapper, with the other arguments unchanged, to the
 * shared AdPluginManager instance. The manager calls the wrapper, and the wrapper forwards each
 * callback to the caller. The interstitial, reward video and native wrappers first report tracking
 * events to MiniGameTracker, while the splash and banner wrappers only forward. No state is kept
 * here, and each call builds a fresh wrapper.
 */
package com.zenvovel.asdk.minigame;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenvovel.asdk.adsdk.framework.AdPluginManager;
import com.zenvovel.asdk.adsdk.framework.banner.ABannerListener;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListener;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListener;
import com.zenvovel.asdk.adsdk.framework.splash.ASplashAdListener;
import com.zenvovel.asdk.minigame.ad.imp.ABannerListenerImp;
import com.zenvovel.asdk.minigame.ad.imp.AInterstitialListenerImp;
import com.zenvovel.asdk.minigame.ad.imp.ANativeAdListenerImp;
import com.zenvovel.asdk.minigame.ad.imp.ARewardVideoAdListenerImp;
import com.zenvovel.asdk.minigame.ad.imp.ASplashAdListenerImp;

/**
 * 广告展示能力
 */
public class MiniGameAd {

    ////////////////////////////////开屏广告////////////////////////////////

    /**
     * 展示开屏广告
     *
     * @param activity             上下文
     * @param viewGroup            开屏广告布局容器
     * @param aSplashAdListener    开屏广告监听器
     */
    public static void showSplashAd(Activity activity,
                                    ViewGroup viewGroup,
                                    ASplashAdListener aSplashAdListener) {
        // The splash wrapper forwards each callback unchanged, so the caller's listener sees
        // exactly what the manager reports.
        AdPluginManager.getInstance().showSplashAd(activity,
                viewGroup,
                new ASplashAdListenerImp(aSplashAdListener));
    }

    ////////////////////////////////插屏广告////////////////////////////////

    /**
     * 展示插屏广告
     *
     * @param aInterstitialListener    插屏广告监听器
     */
    public static void showInterstitial(AInterstitialListener aInterstitialListener) {
        // A new wrapper is built for each call, so show, click and close for this request are
        // logged through MiniGameTracker before the caller's listener receives them.
        AdPluginManager.getInstance().showInterstitial(new AInterstitialListenerImp(aInterstitialListener));
    }

    /**
     * 展示插屏广告
     *
     * @param aInterstitialListener    插屏广告监听器
     * @param scene                    广告场景标记
     */
    public static void showInterstitial(AInterstitialListener aInterstitialListener, String scene) {
        // Same as the one-argument form except that the scene string is passed on to the manager;
        // the wrapper itself never reads the scene.
        AdPluginManager.getInstance().showInterstitial(new AInterstitialListenerImp(aInterstitialListener), scene);
    }

    /////////////////////////////////横幅广告////////////////////////////////


    /**
     * 展示横幅广告
     *
     * @param viewGroup        横幅广告父布局
     * @param aBannerListener  横幅广告监听器
     */
    public static void showBannerAd(ViewGroup viewGroup, ABannerListener aBannerListener) {
        // Banner callbacks, including auto refresh success and failure, are forwarded by the
        // wrapper without any tracking event.
        AdPluginManager.getInstance().showBannerAd(viewGroup,
                new ABannerListenerImp(aBannerListener));
    }



    ////////////////////////////////激励视频广告////////////////////////////////

    /**
     * 展示激励视频广告
     * @param activity                 上下文
     * @param rewardedVideoAdListener  激励视频广告监听器
     * @param userID                   用户标识
     * @param userData                 自定义透传额外信息
     */
    public static void showRewardVideoAd(Activity activity, ARewardVideoAdListener rewardedVideoAdListener, String userID, String userData){
        // The reward video wrapper logs start, click and end, plus separate show and
        // watch-complete tracker calls; userID and userData go to the manager untouched.
        AdPluginManager.getInstance().showRewardVideoAd(activity, new ARewardVideoAdListenerImp(rewardedVideoAdListener), userID, userData);
    }


    /**
     * 展示激励视频广告
     * @param activity                 上下文
     * @param rewardedVideoAdListener  激励视频广告监听器
     * @param userID                   用户标识
     * @param userData                 自定义透传额外信息
     * @param scene                    广告场景标记
     */
    public static void showRewardVideoAd(Activity activity, ARewardVideoAdListener rewardedVideoAdListener, String userID, String userData, String scene){
        // Identical to the four-argument form apart from the scene marker passed through.
        AdPluginManager.getInstance().showRewardVideoAd(activity, new ARewardVideoAdListenerImp(rewardedVideoAdListener), userID, userData, scene);
    }


    ///////////////////////////////原生广告///////////////////////////////

    /**
     * 加载原生广告
     * @param activity                         上下文
     * @param nativeAdLayout                   展示布局
     * @param aNativeAdListener                原生广告监听器
     */
    public static void loadNativeAd(Activity activity, int nativeAdLayout, ANativeAdListener aNativeAdListener) {
        // The int nativeAdLayout is passed through unchanged; the native wrapper tracks only
        // clicks.
        AdPluginManager.getInstance().loadNativeAd(activity, nativeAdLayout, new ANativeAdListenerImp(aNativeAdListener));
    }

}
