/*
 * Gives TrackerPluginManager one type to instantiate by reflection and call for every hook, so a
 * tracker overrides only the events it reports. Subclasses need a public no-argument constructor
 * for Class.forName(...).newInstance. setParam receives the whole config entry, className
 * included.
 */
package com.zenvovel.asdk.trackersdk.framework.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkPaySuccess;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The base of the tracker plugins named in the config: every method does nothing until a tracker
 * overrides it.
 */
public class DefaultTracker {

    /**
     * The manager calls this right after construction, before the tracker is stored, so it comes
     * before any other call to the tracker.
     */
    public void setParam(JSONObject params) {
    }

    public void onApplicationOnCreate(Application application) {
    }

    public void onAttachBaseContext(Context base) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onGameRegistration(EventData data) {
    }

    public void onEnterGame(EventData data) {
    }

    public void onPayRequest(EventData data) {
    }

    public void onPaySuccess(EventData eventData) {
    }

    /**
     * Amounts in the list are in SdkPaySuccess hundredths; AdTrackingTest expects 250 to be
     * reported as 2.5.
     */
    public void onPaySuccessForSdk(List<SdkPaySuccess> sdkReportData) {
    }

    /**
     * Receives the same map object MiniGameTracker passed to the manager.
     */
    public void onRewardVideoAdShow(Map<String, Object> mediationReportParams) {
    }

    public void onRewardVideoAdWatchComplete(Map<String, Object> mediationReportParams) {
    }

    public void onExit() {
    }

    public void reportAdEvent(String eventType, Map<String, Object> params) {
    }
}
