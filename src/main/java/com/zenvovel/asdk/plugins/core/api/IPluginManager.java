/*
 * Declares the callbacks a plugin manager must accept: config params at start, the application's
 * two start hooks, and the game activity's lifecycle, permission, activity-result and new-intent
 * events. PluginApplication calls the first three on each manager; TrackerPluginManager forwards
 * each to every tracker it loaded.
 */
package com.zenvovel.asdk.plugins.core.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;

/**
 * A plugin manager takes its plugins' params at start and hears the application's and the game
 * activity's lifecycle.
 */
public interface IPluginManager {

    void setParams(JSONArray paramsJSONArray);

    void onApplicationOnCreate(Application application);

    void onAttachBaseContext(Context base);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    /**
     * Unlike the other activity hooks, this one gets no activity.
     */
    void onNewIntent(Intent intent);

    void onPause(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);
}
