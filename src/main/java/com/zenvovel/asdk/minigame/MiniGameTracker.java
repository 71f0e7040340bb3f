/*
 * Static entry points with no state of their own. They only reach trackers that the
 * TrackerPluginManager singleton built from the config, so calls made before that load go nowhere.
 */
package com.zenvovel.asdk.minigame;

import com.zenvovel.asdk.trackersdk.framework.TrackerPluginManager;

import java.util.Map;

/**
 * Hands the ad events of MiniGameAd to every loaded tracker.
 */
public class MiniGameTracker {

    public static void onAdEvent(String eventType, Map<String, Object> params) {
        TrackerPluginManager.getInstance().reportAdEvent(eventType, params);
    }

    public static void onRewardVideoAdShow(Map<String, Object> params) {
        TrackerPluginManager.getInstance().onRewardVideoAdShow(params);
    }

    public static void onRewardVideoAdWatchComplete(Map<String, Object> params) {
        TrackerPluginManager.getInstance().onRewardVideoAdWatchComplete(params);
    }
}
