/*
 * Acts as the single entry point of the function SDK. It builds a map of function plugins from a
 * JSON config by loading each listed class by name. It then forwards every host lifecycle callback
 * to each plugin in that map. Feature calls such as binding, withdrawal, sharing and the game box
 * are handed to one FunctionHelper, and the player id goes straight to FunctionCacheHelper. init,
 * or setParams, has to run before any lifecycle callback, because those loops read functionMap,
 * which stays null until then.
 */
package com.zenvovel.asdk.functionsdk.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.api.DefaultFunction;
import com.zenvovel.asdk.functionsdk.framework.api.IFunction;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.FunctionHelper;
import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountListener;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareItem;
import com.zenvovel.asdk.plugins.core.api.IPluginManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FunctionPluginManager implements IPluginManager {

    /**
     * One helper instance lives as long as this singleton and receives all feature calls and
     * listener registrations.
     */
    private FunctionHelper functionHelper = new FunctionHelper();

    /**
     * Keyed by the plugin's fully qualified class name; it is null until init runs.
     */
    private Map<String, IFunction> functionMap;

    private FunctionPluginManager() {

    }

    /**
     * The holder class makes the JVM create the instance lazily and only once, on the first call
     * to getInstance.
     */
    private static final class FunctionPluginManagerHolder {
        private static final FunctionPluginManager instance = new FunctionPluginManager();
    }

    public static FunctionPluginManager getInstance() {
        return FunctionPluginManagerHolder.instance;
    }

    public void init(JSONArray functionParams) {
        // A new map replaces the old one, so calling setParams a second time drops every plugin
        // registered before.
        functionMap = new HashMap<>();
        if (functionParams != null && functionParams.length() >= 0) {
            for (int i = 0; i < functionParams.length(); i++) {
                DefaultFunction defaultFunction = null;
                String className = null;
                try {
                    JSONObject param = functionParams.getJSONObject(i);
                    // getString throws when "className" is missing; the catch below logs it and
                    // that entry is skipped.
                    className = param.getString("className");
                    if (!TextUtils.isEmpty(className)) {
                        // Needs a class with an accessible no-argument constructor that extends
                        // DefaultFunction; a missing class, a failed constructor or a failed cast
                        // is caught and the entry is skipped.
                        defaultFunction = (DefaultFunction) Class.forName(className).newInstance();
                        defaultFunction.setParam(param);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Because the key is the class name, a second entry with the same className
                // replaces the first, so [{className:A,x:1},{className:A,x:2}] leaves one A
                // holding x=2.
                if (defaultFunction != null && !TextUtils.isEmpty(className)) {
                    functionMap.put(className, defaultFunction);
                }
            }
        }
        LogUtils.d("init");
    }

    @Override
    public void setParams(JSONArray paramsJSONArray) {
        init(paramsJSONArray);
    }

    public void bindAccount(Activity activity, int scene, String state) {
        functionHelper.bindAccount(activity, scene, state);
    }

    public void withdrawal(Activity activity) {
        functionHelper.withdrawal(activity);
    }

    public void addBindAccountItem(GridItem gridItem) {
        functionHelper.addBindAccountItem(gridItem);
    }

    public void addShareItem(ShareItem shareItem) {
        functionHelper.addShareItem(shareItem);
    }

    /**
     * extra is the key the listener is stored under; the failure callback carries the same kind of
     * key, while the success callback passes only the AccountInfo.
     */
    public void setBindAccountListener(String extra, BindAccountListener bindAccountListener) {
        functionHelper.putBindAccountListener(extra, bindAccountListener);
    }

    public void onBindAccountSuc(AccountInfo accountInfo) {
        functionHelper.onBindAccountSuc(accountInfo);
    }

    public void onBindAccountFail(String extra, int scene, int errorCode, String msg) {
        functionHelper.onBindAccountFail(extra, scene, errorCode, msg);
    }

    public void share(Activity activity, ShareInfo shareInfo) {
        functionHelper.share(activity, shareInfo);
    }

    public void setCurDownloadFunction(IFunction iFunction) {
        functionHelper.setCurDownloadFunction(iFunction);
    }

    /**
     * Unlike the other feature calls, this writes straight to the cache and bypasses
     * functionHelper.
     */
    public void setPlayerId(String playerId) {
        FunctionCacheHelper.getInstance().setPlayerId(playerId);
    }

    public void showGameBox(Activity activity) {
        functionHelper.showGameBox(activity);
    }

    @Override
    public void onApplicationOnCreate(Application application) {
        // HashMap iteration order is unspecified, so plugins must not rely on being notified
        // before or after one another.
        for (IFunction iFunction : functionMap.values()) {
            iFunction.onApplicationOnCreate(application);
        }
    }

    @Override
    public void onAttachBaseContext(Context base) {
        for (IFunction iFunction : functionMap.values()) {
            iFunction.onAttachBaseContext(base);
        }
    }

    @Override
    public void onResume(Activity activity) {

        for (IFunction iFunction : functionMap.values()) {
            iFunction.onResume(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        for (IFunction iFunction : functionMap.values()) {
            iFunction.onStop(activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (IFunction iFunction : functionMap.values()) {
            iFunction.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (IFunction iFunction : functionMap.values()) {
            iFunction.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        for (IFunction iFunction : functionMap.values()) {
            iFunction.onCreate(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        // The cache and helper state are reset before the plugins get onDestroy, so a plugin
        // reading the cache in onDestroy sees the cleared values.
        FunctionCacheHelper.getInstance().clear();
        functionHelper.clear();
        for (IFunction iFunction : functionMap.values()) {
            iFunction.onDestroy(activity);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (IFunction iFunction : functionMap.values()) {
            iFunction.onNewIntent(intent);
        }
    }

    @Override
    public void onPause(Activity activity) {
        for (IFunction iFunction : functionMap.values()) {
            iFunction.onPause(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        for (IFunction iFunction : functionMap.values()) {
            iFunction.onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        for (IFunction iFunction : functionMap.values()) {
            iFunction.onRestart(activity);
        }
    }

}
