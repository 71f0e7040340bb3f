/*
 * BaseConfigHelper fetches the mini-game config and turns its outcome into a FunctionNetCallBack
 * result for the game box and withdrawal chains. request wraps a BaseConfigListener in
 * BaseConfigImp and passes it to PluginNetHelper.getMiniGameConfig. The game box chain checks the
 * result's show_box flag before moving on to mini-game login. The withdrawal chain checks flags
 * cached in FunctionCacheHelper instead, and skips the login request when a login has already
 * succeeded.
 */
package com.zenvovel.asdk.functionsdk.framework.function.config;

import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.config.entity.BaseConfigResult;
import com.zenvovel.asdk.functionsdk.framework.function.config.listener.BaseConfigImp;
import com.zenvovel.asdk.functionsdk.framework.function.config.listener.BaseConfigListener;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.MiniGameLoginHelper;
import com.zenvovel.asdk.plugins.core.net.PluginNetHelper;

public class BaseConfigHelper {
    /**
     * Both chains below go through this call; the listener gets the result through BaseConfigImp.
     */
    public static void request(final BaseConfigListener baseConfigListener) {
        BaseConfigImp baseConfigImp = new BaseConfigImp(baseConfigListener);
        PluginNetHelper.getMiniGameConfig(baseConfigImp);
    }


    public static void miniGameConfigForGameBoxRequest(final FunctionNetCallBack functionNetCallBack) {
        BaseConfigListener baseConfigListener = new BaseConfigListener() {
            @Override
            public void onSuccess(BaseConfigResult baseConfigResult) {
                // Only the show_box flag of the result is read; false ends the chain with -1056
                // and a fixed message.
                if (baseConfigResult.isShow_box()) {
                    MiniGameLoginHelper.miniGameLoginRequestForGameBox(functionNetCallBack);
                } else {
                    functionNetCallBack.onFail(-1056, "\u529f\u80fd\u672a\u5f00\u653e\uff0c\u656c\u8bf7\u671f\u5f85");
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // The original errorCode and msg are dropped and replaced by -1057 and a fixed
                // message.
                functionNetCallBack.onFail(-1057, "\u5e94\u7528\u914d\u7f6e\u83b7\u53d6\u5931\u8d25");
            }
        };
        BaseConfigHelper.request(baseConfigListener);
    }


    public static void miniGameConfigForWithdrawalRequest(final FunctionNetCallBack functionNetCallBack) {
        BaseConfigListener baseConfigListener = new BaseConfigListener() {
            @Override
            public void onSuccess(BaseConfigResult baseConfigResult) {
                // This branch ignores baseConfigResult and reads FunctionCacheHelper; if a
                // mini-game login already succeeded, the chain succeeds at once with no login
                // request.
                if (FunctionCacheHelper.getInstance().isShowWithdraw()) {
                    if (FunctionCacheHelper.getInstance().isMiniGameLoginSuc()){
                        functionNetCallBack.onSuccess();
                    }else{
                        MiniGameLoginHelper.miniGameLoginRequestForWithdrawal(functionNetCallBack);
                    }
                } else {
                    // A closed feature and a failed config request both report -1257, so callers
                    // can tell them apart only by the message.
                    functionNetCallBack.onFail(-1257, "\u529f\u80fd\u672a\u5f00\u653e\uff0c\u656c\u8bf7\u671f\u5f85");
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                functionNetCallBack.onFail(-1257, "\u5e94\u7528\u914d\u7f6e\u83b7\u53d6\u5931\u8d25");
            }
        };
        BaseConfigHelper.request(baseConfigListener);
    }
}
