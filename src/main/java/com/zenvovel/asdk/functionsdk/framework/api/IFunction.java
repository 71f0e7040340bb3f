package com.zenvovel.asdk.functionsdk.framework.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * A function plugin: it hears the lifecycle that FunctionPluginManager forwards, and a download
 * function opens the withdrawal page and the game box.
 */
public interface IFunction {

    void onApplicationOnCreate(Application application);

    void onAttachBaseContext(Context base);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onPause(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void showWithdrawal(Activity activity);

    void showGameBox(Activity activity);
}
