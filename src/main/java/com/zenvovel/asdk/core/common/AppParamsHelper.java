/*
 * A process-wide singleton: init stores the context and copies three app params, and the getters
 * only read what init stored, so a getter called before init returns null or false.
 */
package com.zenvovel.asdk.core.common;

import android.content.Context;

import org.json.JSONObject;

/**
 * Holds the application context and the app params read from the config asset at start.
 */
public class AppParamsHelper {

    private Context context;
    private boolean logDebug;
    private String serverUrl;
    private String appId;

    /**
     * The holder class is loaded, and the instance built, on the first getInstance call, and JVM
     * class initialization makes that thread-safe.
     */
    private static class AppParamsHelperHolder {
        private final static AppParamsHelper instance = new AppParamsHelper();
    }

    private AppParamsHelper() {
    }

    public static AppParamsHelper getInstance() {
        return AppParamsHelperHolder.instance;
    }

    /**
     * The opt reads never throw: a missing logDebug gives false, and a missing serverUrl or appId
     * gives an empty string.
     */
    public void init(Context context, JSONObject appParams) {
        this.context = context;
        logDebug = appParams.optBoolean("logDebug");
        serverUrl = appParams.optString("serverUrl");
        appId = appParams.optString("appId");
    }

    public Context getContext() {
        return context;
    }

    public boolean isLogDebug() {
        return logDebug;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getAppId() {
        return appId;
    }
}
