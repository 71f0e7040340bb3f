/*
 * Each method writes only one debug line, its name followed by Arrays.toString of its arguments,
 * such as setDebugMode[true]; initWithKeyAndChannelId leaves its Context out.
 */
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for ReYun's tracking SDK, which no registry serves: each call ReYunTracker makes is
 * logged with its arguments under the tag "Tracking", and nothing is sent.
 */
public class Tracking {

    private static final String TAG = "Tracking";

    private static void log(String call, Object... args) {
        Log.d(TAG, call + Arrays.toString(args));
    }

    public static void setDebugMode(boolean debugMode) {
        log("setDebugMode", debugMode);
    }

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        log("initWithKeyAndChannelId", appKey, channelId);
    }

    public static void setAppDuration(long duration) {
        log("setAppDuration", duration);
    }

    public static void setRegisterWithAccountID(String accountId) {
        log("setRegisterWithAccountID", accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        log("setLoginSuccessBusiness", accountId);
    }

    public static void setOrder(String orderId, String currencyType, float amount) {
        log("setOrder", orderId, currencyType, amount);
    }

    public static void setPayment(String orderId, String paymentType, String currencyType, float amount) {
        log("setPayment", orderId, paymentType, currencyType, amount);
    }

    public static void setAdShow(String adPlatform, String adId) {
        log("setAdShow", adPlatform, adId);
    }

    public static void setAdClick(String adPlatform, String adId) {
        log("setAdClick", adPlatform, adId);
    }

    public static void exitSdk() {
        log("exitSdk");
    }

    public static void setEvent(String eventName, Map<String, Object> params) {
        log("setEvent", eventName, params);
    }
}
