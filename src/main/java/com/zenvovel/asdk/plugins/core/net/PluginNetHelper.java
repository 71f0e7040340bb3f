/*
 * Builds the body of each function-plugin request and posts it through CoreNetControl, passing the
 * result class that matches the callback's type. Values are read from FunctionCacheHelper at call
 * time, so a request sent before the cache holds a player id or token carries whatever the cache
 * holds then.
 */
package com.zenvovel.asdk.plugins.core.net;

import com.zenvovel.asdk.core.net.CoreNetControl;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountResult;
import com.zenvovel.asdk.functionsdk.framework.function.config.entity.BaseConfigResult;
import com.zenvovel.asdk.functionsdk.framework.function.config.listener.BaseConfigImp;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity.GameBoxResult;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity.MiniGameLoginResult;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.listener.MiniGameLoginImp;

import java.util.HashMap;
import java.util.Map;

/**
 * The function plugins' server requests. Login sends the player id; bind and the game box send
 * the token of that login.
 */
public class PluginNetHelper {

    public static void getMiniGameConfig(BaseConfigImp baseConfigImp) {
        // The config request sends an empty body; each call builds a new map.
        CoreNetControl.post("config", new HashMap<String, Object>(), BaseConfigResult.class, baseConfigImp);
    }

    public static void miniGameLogin(MiniGameLoginImp miniGameLoginImp) {
        Map<String, Object> params = new HashMap<>();
        params.put("player_id", FunctionCacheHelper.getInstance().getPlayerId());
        // Passed as the callback, so MiniGameLoginImp must be a NetCallback of
        // MiniGameLoginResult.
        CoreNetControl.post("login", params, MiniGameLoginResult.class, miniGameLoginImp);
    }

    public static void bindAccount(BindAccountInfo bindAccountInfo, CoreNetControl.NetCallback<BindAccountResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", FunctionCacheHelper.getInstance().getToken());
        // code and social_channel come from the caller's BindAccountInfo; a null bindAccountInfo
        // throws before anything is posted.
        params.put("code", bindAccountInfo.getCode());
        params.put("social_channel", bindAccountInfo.getSocial_channel());
        CoreNetControl.post("bind", params, BindAccountResult.class, callback);
    }

    public static void getGameBox(CoreNetControl.NetCallback<GameBoxResult> callback) {
        Map<String, Object> params = new HashMap<>();
        // Same cached token as bind; the box request sends nothing else.
        params.put("token", FunctionCacheHelper.getInstance().getToken());
        CoreNetControl.post("box", params, GameBoxResult.class, callback);
    }
}
