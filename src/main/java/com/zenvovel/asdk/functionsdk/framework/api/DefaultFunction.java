/*
 * A subclass overrides only the hooks it needs. The rest keep empty bodies, so a plugin that
 * ignores a lifecycle event or a show request does nothing rather than fail. setParam is not part
 * of IFunction, so only a caller holding a DefaultFunction reference can reach it.
 */
package com.zenvovel.asdk.functionsdk.framework.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/**
 * The base of the function plugins named in the config: every method does nothing until a plugin
 * overrides it.
 */
public class DefaultFunction implements IFunction {

    /**
     * Receives the plugin's parameters. The base ignores them, and DownloadFunction uses this call
     * to register itself with the manager.
     */
    public void setParam(JSONObject param) {
    }

    @Override
    public void onApplicationOnCreate(Application application) {
    }

    @Override
    public void onAttachBaseContext(Context base) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void showWithdrawal(Activity activity) {
    }

    @Override
    public void showGameBox(Activity activity) {
    }
}
