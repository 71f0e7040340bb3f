/*
 * Holds the event name strings that the interstitial, reward video and native listener wrappers
 * pass to MiniGameTracker.onAdEvent, one nested group per ad type; banner and splash have no group
 * because their wrappers log nothing.
 */
package com.zenvovel.asdk.minigame.ad.common;

public class AdEventType {

    public static final class Interstitial {
        public static final String SHOW = "ad_i_view";
        public static final String CLICK = "ad_i_download";
        public static final String CLOSE = "ad_i_complete";
    }

    public static final class RewardVideoAd {
        public static final String PLAY_START = "ad_view";
        public static final String PLAY_CLICK = "ad_download";
        public static final String PLAY_END = "ad_complete";
    }

    public static final class NativeAd {
        public static final String SHOW = "ad_feed_view";
        public static final String CLICK = "ad_feed_download";
        public static final String CLOSE = "ad_feed_complete";
    }
}
