/*
 * InitHelper runs the first step of each function chain: CoreNetControl.init, then
 * CoreCacheHelper.setInitSuc with the result, then the next step. The game box chain continues to
 * the game box config check, the withdrawal chain to the withdrawal config check, and the
 * bind-account chain goes straight to mini-game login. Init failures for game box and withdrawal
 * become fixed codes, while bind account keeps the original code and message.
 */
package com.zenvovel.asdk.functionsdk.framework.function.config;

import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.net.CoreNetControl;
import com.zenvovel.asdk.core.net.init.InitCallback;
import com.zenvovel.asdk.core.net.init.InitResult;
import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountRequestListener;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.MiniGameLoginHelper;

public class InitHelper {

    public static void initRequestForGameBox(final FunctionNetCallBack functionNetCallBack) {
        InitCallback initCallback = new InitCallback() {
            @Override
            public void onSuccess(InitResult initResult) {
                if (initResult == null) {
                    LogUtils.e("initResult is null,ret");
                    return;
                }
                // The init result is cached before the config request starts.
                CoreCacheHelper.getInstance().setInitSuc(initResult);
                BaseConfigHelper.miniGameConfigForGameBoxRequest(functionNetCallBack);
            }

            @Override
            public void onFail(int code, String msg) {
                // The original code and msg are replaced by -1058 and a fixed message.
                functionNetCallBack.onFail(-1058, "\u521d\u59cb\u5316\u52a0\u8f7d\u5931\u8d25");
            }
        };
        CoreNetControl.init(initCallback);
    }


    /**
     * bindAccountInfo is carried unchanged through login to BindAccountHelper.request; every
     * failure goes to bindAccountRequestListener tagged with the info's social channel.
     */
    public static void initRequestForBindAccount(final BindAccountInfo bindAccountInfo, final BindAccountRequestListener bindAccountRequestListener) {
        InitCallback initCallback = new InitCallback() {
            @Override
            public void onSuccess(InitResult initResult) {
                if (initResult == null) {
                    LogUtils.e("initResult is null,ret");
                    return;
                }
                CoreCacheHelper.getInstance().setInitSuc(initResult);
                MiniGameLoginHelper.miniGameLoginRequestForBindAccount(bindAccountInfo, bindAccountRequestListener);
            }

            @Override
            public void onFail(int code, String msg) {
                // Unlike the other two chains, the init failure code and message pass through
                // unchanged.
                bindAccountRequestListener.onFail(bindAccountInfo.getSocial_channel(), code, msg);
            }
        };
        CoreNetControl.init(initCallback);
    }

    public static void initRequestForWithdrawal(final FunctionNetCallBack functionNetCallBack) {
        InitCallback initCallback = new InitCallback() {
            @Override
            public void onSuccess(InitResult initResult) {
                if (initResult == null) {
                    LogUtils.e("initResult is null,ret");
                    return;
                }
                CoreCacheHelper.getInstance().setInitSuc(initResult);
                BaseConfigHelper.miniGameConfigForWithdrawalRequest(functionNetCallBack);
            }

            @Override
            public void onFail(int code, String msg) {
                // Init failure in the withdrawal chain is -1256, while config-stage failures in
                // the same chain are -1257.
                functionNetCallBack.onFail(-1256, "\u521d\u59cb\u5316\u52a0\u8f7d\u5931\u8d25");
            }
        };
        CoreNetControl.init(initCallback);
    }
}
