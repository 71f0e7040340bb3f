/*
 * In attachBaseContext, reads the JSON config asset, sets up the shared app params and hands each
 * manager its section, and only then forwards attachBaseContext. onCreate forwards in the same
 * order, function manager before tracker manager. Android calls attachBaseContext before onCreate,
 * so trackers loaded from the config also get onApplicationOnCreate.
 */
package com.zenvovel.asdk.plugins.core;

import android.app.Application;
import android.content.Context;

import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.trackersdk.framework.TrackerPluginManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * The start: reads the config asset, hands each plugin manager its plugins' params and then the
 * application callbacks.
 */
public class PluginApplication extends Application {

    private static final String CONFIG_ASSET = "zenvovel_asdk_config.json";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try (InputStream in = base.getAssets().open(CONFIG_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject config = new JSONObject(out.toString("UTF-8"));
            AppParamsHelper.getInstance().init(this, config);
            // optJSONArray yields null for a missing or non-array key, which
            // TrackerPluginManager.init treats as no trackers.
            FunctionPluginManager.getInstance().setParams(config.optJSONArray("function"));
            TrackerPluginManager.getInstance().setParams(config.optJSONArray("tracker"));
        } catch (Exception e) {
            LogUtils.e("read " + CONFIG_ASSET + " failed:" + e);
        }
        FunctionPluginManager.getInstance().onAttachBaseContext(base);
        TrackerPluginManager.getInstance().onAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FunctionPluginManager.getInstance().onApplicationOnCreate(this);
        TrackerPluginManager.getInstance().onApplicationOnCreate(this);
    }
}
