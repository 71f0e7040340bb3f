/*
 * Drives ads through MiniGameAd and game events through the TrackerPluginManager singleton, then
 * compares two records. One is the tracking calls that TestSupport.trackingCalls returns as
 * name[arguments], in order; the other is the callback names the game's listeners heard. Listeners
 * are dynamic proxies, so any listener interface works without a hand-written stub.
 */
package com.zenvovel.asdk;

import static com.zenvovel.asdk.TestSupport.trackingCalls;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zenvovel.asdk.adsdk.framework.banner.ABannerListener;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListener;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListener;
import com.zenvovel.asdk.adsdk.framework.splash.ASplashAdListener;
import com.zenvovel.asdk.minigame.MiniGameAd;
import com.zenvovel.asdk.trackersdk.framework.TrackerPluginManager;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.RoleInfo;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkPaySuccess;
import com.zenvovel.asdk.trackersdk.reyun.ReYunTracker;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Ads through MiniGameAd reach ReYun (loaded by the start), and ReYun's rules. */
@RunWith(RobolectricTestRunner.class)
public class AdTrackingTest {

    /**
     * Callback names in the order they arrive; each test gets a new list because JUnit makes a new
     * instance per test.
     */
    private final List<String> heard = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLog.clear();
    }

    /** A listener of the given type that notes each callback's name. */
    private <T> T listener(Class<T> type) {
        // The handler records method.getName() and returns null, which suits void callbacks; a
        // callback that returns a primitive would throw on that null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            heard.add(method.getName());
            return null;
        }));
    }

    @Test
    public void rewardVideoReachesReYunAndTheCaller() {
        // The last argument, level1, shows up in the expected adSourceId reward_video_level1.
        MiniGameAd.showRewardVideoAd(activity, listener(ARewardVideoAdListener.class), "user", "data", "level1");
        String ad = "{networkFirmId=stand-in, adSourceId=reward_video_level1}";
        // setAdShow and setAdClick take the two ids as separate arguments, while setEvent takes
        // them as one map after the event name.
        assertEquals(Arrays.asList("setEvent[ad_view, " + ad + "]", "setAdShow[stand-in, reward_video_level1]",
                "setEvent[ad_download, " + ad + "]", "setEvent[ad_complete, " + ad + "]",
                "setAdClick[stand-in, reward_video_level1]"), trackingCalls());
        // Tracking does not replace the caller's callbacks: the listener hears all six, with
        // onReward before onRewardedVideoAdClosed.
        assertEquals(Arrays.asList("onRewardedVideoAdLoaded", "onRewardedVideoAdPlayStart", "onRewardedVideoAdPlayClicked",
                "onRewardedVideoAdPlayEnd", "onReward", "onRewardedVideoAdClosed"), heard);
    }

    @Test
    public void interstitialAndNativeEventsReachSetEventWhileBannerAndSplashOnlyForward() {
        MiniGameAd.showInterstitial(listener(AInterstitialListener.class));
        MiniGameAd.loadNativeAd(activity, 0, listener(ANativeAdListener.class));
        MiniGameAd.showBannerAd(new FrameLayout(activity), listener(ABannerListener.class));
        MiniGameAd.showSplashAd(activity, new FrameLayout(activity), listener(ASplashAdListener.class));
        // Ends with the closing bracket too, so each concatenation below forms one full setEvent
        // entry.
        String interstitial = "{networkFirmId=stand-in, adSourceId=interstitial}]";
        // The interstitial gives three events with the ad_i_ prefix and the native ad gives only
        // ad_feed_download; banner and splash add none.
        assertEquals(Arrays.asList("setEvent[ad_i_view, " + interstitial, "setEvent[ad_i_download, " + interstitial,
                "setEvent[ad_i_complete, " + interstitial, "setEvent[ad_feed_download, {networkFirmId=stand-in, adSourceId=native}]"),
                trackingCalls());
        // Heard follows call order across all four ads; onAdLoaded appears twice, once for the
        // native ad and once for the splash.
        assertEquals(Arrays.asList("onInterstitialAdLoaded", "onInterstitialAdShow", "onInterstitialAdClicked", "onInterstitialAdClose",
                "onAdLoaded", "renderAdView", "onAdImpressed", "onAdClicked",
                "onBannerLoaded", "onBannerShow", "onBannerClose",
                "onAdLoaded", "onAdShow", "onAdTick", "onAdDismiss"), heard);
    }

    @Test
    public void reYunInitNeedsAnAppKey() throws Exception {
        ReYunTracker tracker = new ReYunTracker();
        // Only a channelId is given, and with no app key the test expects init to make no tracking
        // call.
        tracker.setParam(new JSONObject().put("channelId", "store"));
        tracker.onApplicationOnCreate(RuntimeEnvironment.getApplication());
        assertEquals(Collections.emptyList(), trackingCalls());
    }

    @Test
    public void ordersRoundDownToWholeUnitsButPaymentsKeepTheFraction() {
        TrackerPluginManager trackers = TrackerPluginManager.getInstance();
        // Worked values: in setOrder, 250 expects 2.0, 50 expects 1.0 and 0 expects 0.0, with
        // default_order_id and default_CNY filling the fields the params lack.
        for (int amount : new int[]{250, 50, 0}) {
            trackers.onPayRequest(new EventData(null, Collections.<String, Object>singletonMap("currency_amount", amount)));
        }
        // Given here as the string 250, unlike the ints above, and still expected as 2.5 in
        // setPayment.
        Map<String, Object> paid = Collections.<String, Object>singletonMap("currency_amount", "250");
        trackers.onPaySuccess(new EventData(null, paid));
        // SDK payments carry their own order id and currency, so order_7 and USD replace the
        // defaults.
        trackers.onPaySuccessForSdk(Collections.singletonList(new SdkPaySuccess(250, "order_7", "USD")));
        assertEquals(Arrays.asList("setOrder[default_order_id, default_CNY, 2.0]", "setOrder[default_order_id, default_CNY, 1.0]",
                "setOrder[default_order_id, default_CNY, 0.0]", "setPayment[default_order_id, default, default_CNY, 2.5]",
                "setPayment[order_7, default, USD, 2.5]"), trackingCalls());
    }

    @Test
    public void playerEventsNeedARoleAndReachReYun() {
        TrackerPluginManager trackers = TrackerPluginManager.getInstance();
        // A null role gives no tracking call, so only the two u1 events appear in the list.
        trackers.onGameRegistration(new EventData(null, null));
        trackers.onEnterGame(new EventData(null, null));
        trackers.onGameRegistration(new EventData(new RoleInfo("u1"), null));
        trackers.onEnterGame(new EventData(new RoleInfo("u1"), null));
        // onCreate then onDestroy on the same activity is expected to report setAppDuration[0],
        // and onExit to report exitSdk[].
        trackers.onCreate(activity);
        trackers.onDestroy(activity);
        trackers.onExit();
        assertEquals(Arrays.asList("setRegisterWithAccountID[u1]", "setLoginSuccessBusiness[u1]", "setAppDuration[0]", "exitSdk[]"),
                trackingCalls());
    }
}
