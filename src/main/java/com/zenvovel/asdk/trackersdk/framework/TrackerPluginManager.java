/*
 * Keeps one tracker instance per configured class name, built by reflection in init. It forwards
 * every lifecycle hook and every game, pay and ad event by looping over that map. The map starts
 * empty and init replaces it, so calls before setParams reach no tracker and a second setParams
 * drops the earlier trackers. A HashMap sets no order among trackers, and an exception from one
 * tracker's method reaches the caller and skips the trackers after it.
 */
package com.zenvovel.asdk.trackersdk.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.plugins.core.api.IPluginManager;
import com.zenvovel.asdk.trackersdk.framework.api.DefaultTracker;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkPaySuccess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the trackers named in the config and hands each of them the lifecycle and every event.
 */
public class TrackerPluginManager implements IPluginManager {

    /**
     * Keyed by fully qualified class name; init replaces the whole map rather than clearing it.
     */
    private Map<String, DefaultTracker> trackerMap = new HashMap<>();

    private TrackerPluginManager() {

    }

    /**
     * Holder class: the JVM builds the single instance once, when getInstance first loads this
     * class.
     */
    private static final class TrackerHolder {
        private static final TrackerPluginManager instance = new TrackerPluginManager();
    }

    public static TrackerPluginManager getInstance() {
        return TrackerHolder.instance;
    }

    /**
     * Each config entry needs a className naming a DefaultTracker subclass with a public
     * no-argument constructor, and the whole entry object goes to setParam. Example:
     * [{"className":"a.B","k":1}] yields one tracker keyed a.B whose setParam receives both
     * className and k.
     */
    public void init(JSONArray trackerParams) {
        trackerMap = new HashMap<>();
        if (trackerParams != null) {
            for (int i = 0; i < trackerParams.length(); i++) {
                try {
                    JSONObject param = trackerParams.getJSONObject(i);
                    // getString throws when className is missing, so the catch below skips that
                    // entry.
                    String className = param.getString("className");
                    // An empty className is skipped without any log.
                    if (!TextUtils.isEmpty(className)) {
                        // A class that is not found, has no usable constructor or is not a
                        // DefaultTracker throws here and is caught for this entry alone, so the
                        // other entries still load.
                        DefaultTracker tracker = (DefaultTracker) Class.forName(className).newInstance();
                        // setParam runs before the put, so a tracker whose setParam throws is
                        // never added.
                        tracker.setParam(param);
                        // A repeated className replaces the earlier instance, so each class runs
                        // once.
                        trackerMap.put(className, tracker);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtils.d("init trackers:" + trackerMap.keySet());
    }

    @Override
    public void setParams(JSONArray paramsJSONArray) {
        // PluginApplication calls this in attachBaseContext, before any forwarding.
        init(paramsJSONArray);
    }

    /**
     * The same params object goes to each tracker in turn, so a tracker that changes a mutable map
     * changes what later trackers see.
     */
    public void reportAdEvent(String eventType, Map<String, Object> params) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.reportAdEvent(eventType, params);
        }
    }

    public void onRewardVideoAdShow(Map<String, Object> params) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onRewardVideoAdShow(params);
        }
    }

    public void onRewardVideoAdWatchComplete(Map<String, Object> params) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onRewardVideoAdWatchComplete(params);
        }
    }

    public void onGameRegistration(EventData data) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onGameRegistration(data);
        }
    }

    public void onEnterGame(EventData data) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onEnterGame(data);
        }
    }

    public void onPayRequest(EventData data) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onPayRequest(data);
        }
    }

    public void onPaySuccess(EventData data) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onPaySuccess(data);
        }
    }

    /**
     * The list goes on with amounts still in hundredths; each tracker does its own conversion, as
     * the test that expects 250 to become 2.5 shows.
     */
    public void onPaySuccessForSdk(List<SdkPaySuccess> sdkReportData) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onPaySuccessForSdk(sdkReportData);
        }
    }

    public void onExit() {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onExit();
        }
    }

    @Override
    public void onApplicationOnCreate(Application application) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onApplicationOnCreate(application);
        }
    }

    @Override
    public void onAttachBaseContext(Context base) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onAttachBaseContext(base);
        }
    }

    @Override
    public void onResume(Activity activity) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onResume(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onStop(activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onCreate(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onDestroy(activity);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onNewIntent(intent);
        }
    }

    @Override
    public void onPause(Activity activity) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onPause(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        for (DefaultTracker tracker : trackerMap.values()) {
            tracker.onRestart(activity);
        }
    }
}
