package com.zenvovel.asdk.functionsdk.framework.function.gamebox;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.net.CoreNetControl;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.config.InitHelper;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity.GameBoxResult;
import com.zenvovel.asdk.plugins.core.net.PluginNetHelper;

/**
 * Fetches the game box: init, config, mini-game login, then the box request.
 */
public class GameBoxHelper {

    public static void showGameBox(FunctionNetCallBack functionNetCallBack) {
        InitHelper.initRequestForGameBox(functionNetCallBack);
    }

    /**
     * The last step of the chain: the box is cached, and only a box with a URL succeeds. A failure
     * reports -1054.
     */
    public static void gameBoxRequest(final FunctionNetCallBack functionNetCallBack) {
        PluginNetHelper.getGameBox(new CoreNetControl.NetCallback<GameBoxResult>() {
            @Override
            public void onSuccess(GameBoxResult gameBoxResult) {
                FunctionCacheHelper.getInstance().saveGameBoxData(gameBoxResult);
                if (FunctionCacheHelper.getInstance().isGameBoxSuc()) {
                    functionNetCallBack.onSuccess();
                } else {
                    onFail(-1054, "box_url is empty");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                LogUtils.e("gameBoxRequest fail,code:" + code + ",msg:" + msg);
                functionNetCallBack.onFail(-1054, "\u6e38\u620f\u76d2\u5b50\u83b7\u53d6\u5931\u8d25");
            }
        });
    }
}
