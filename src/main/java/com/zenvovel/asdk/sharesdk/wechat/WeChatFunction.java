package com.zenvovel.asdk.sharesdk.wechat;

import android.app.Activity;
import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvovel.asdk.functionsdk.framework.api.DefaultFunction;

import org.json.JSONObject;

/**
 * The WeChat function plugin: its param appId is the WeChat app id. Each game activity gets the
 * WeChat share and bind items again, since FunctionPluginManager.onDestroy clears them.
 */
public class WeChatFunction extends DefaultFunction {

    private IWXAPI api;

    @Override
    public void setParam(JSONObject param) {
        WeChatHelper.setAppId(param.optString("appId"));
    }

    @Override
    public void onApplicationOnCreate(Application application) {
        api = WXAPIFactory.createWXAPI(application, WeChatHelper.getAppId(), false);
        api.registerApp(WeChatHelper.getAppId());
    }

    @Override
    public void onCreate(Activity activity) {
        WeChatHelper.init(activity, api);
    }
}
