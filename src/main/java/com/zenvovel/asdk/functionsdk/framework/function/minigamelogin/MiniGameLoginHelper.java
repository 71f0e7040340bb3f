/*
 * MiniGameLoginHelper performs the mini-game login step through PluginNetHelper.miniGameLogin,
 * with MiniGameLoginImp wrapping the listener, and picks what runs next for each chain. After a
 * successful login, the game box chain calls GameBoxHelper.gameBoxRequest, the bind-account chain
 * calls BindAccountHelper.request, and the withdrawal chain succeeds at once. None of the three
 * reads the MiniGameLoginResult; only success or failure matters.
 */
package com.zenvovel.asdk.functionsdk.framework.function.minigamelogin;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.BindAccountHelper;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountRequestListener;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.GameBoxHelper;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity.MiniGameLoginResult;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.listener.MiniGameLoginImp;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.listener.MiniGameLoginListener;
import com.zenvovel.asdk.plugins.core.net.PluginNetHelper;

public class MiniGameLoginHelper {
    public static void request(final MiniGameLoginListener miniGameLoginListener) {
        MiniGameLoginImp miniGameLoginImp = new MiniGameLoginImp(miniGameLoginListener);
        PluginNetHelper.miniGameLogin(miniGameLoginImp);
    }

    public static void miniGameLoginRequestForGameBox(final FunctionNetCallBack functionNetCallBack){
        MiniGameLoginListener miniGameLoginListener = new MiniGameLoginListener() {
            @Override
            public void onSuccess(MiniGameLoginResult miniGameLoginResult) {
                // From here the game box request reports success or failure to the same
                // functionNetCallBack.
                GameBoxHelper.gameBoxRequest(functionNetCallBack);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // Login failure maps to -1055 with a fixed message in both the game box and
                // withdrawal chains; the original errorCode and msg are dropped.
                functionNetCallBack.onFail(-1055, "\u7528\u6237ID\u83b7\u53d6\u5931\u8d25");
            }
        };
        MiniGameLoginHelper.request(miniGameLoginListener);
    }


    /**
     * The debug logs mark entry and successful login, which show how far the bind-account chain
     * got.
     */
    public static void miniGameLoginRequestForBindAccount(final BindAccountInfo bindAccountInfo,final BindAccountRequestListener bindAccountRequestListener){
        LogUtils.d("miniGameLoginRequestForBindAccount");
        MiniGameLoginListener miniGameLoginListener = new MiniGameLoginListener() {
            @Override
            public void onSuccess(MiniGameLoginResult miniGameLoginResult) {
                LogUtils.d("onSuccess,to request");
                BindAccountHelper.request(bindAccountInfo,bindAccountRequestListener);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // The raw errorCode and msg are passed on with the social channel, so callers see
                // the login error itself.
                bindAccountRequestListener.onFail(bindAccountInfo.getSocial_channel(),errorCode,msg);
            }
        };
        MiniGameLoginHelper.request(miniGameLoginListener);
    }

    public static void miniGameLoginRequestForWithdrawal(final FunctionNetCallBack functionNetCallBack){
        MiniGameLoginListener miniGameLoginListener = new MiniGameLoginListener() {
            @Override
            public void onSuccess(MiniGameLoginResult miniGameLoginResult) {
                // In the withdrawal chain, a successful login is the last network step, so the
                // caller is told success directly.
                functionNetCallBack.onSuccess();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                functionNetCallBack.onFail(-1055, "\u7528\u6237ID\u83b7\u53d6\u5931\u8d25");
            }
        };
        MiniGameLoginHelper.request(miniGameLoginListener);
    }

}
