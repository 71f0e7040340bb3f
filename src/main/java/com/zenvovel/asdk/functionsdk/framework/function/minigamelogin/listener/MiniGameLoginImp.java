/*
 * Wraps another MiniGameLoginListener. On success it first stores the login in FunctionCacheHelper
 * and then forwards the result, so the wrapped listener can already read the cached login. A
 * failure is forwarded with its code and message and leaves the cache untouched.
 */
package com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.listener;

import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity.MiniGameLoginResult;

/**
 * Caches a login before the listener hears of it.
 */
public class MiniGameLoginImp implements MiniGameLoginListener {

    private final MiniGameLoginListener miniGameLoginListener;

    public MiniGameLoginImp(MiniGameLoginListener miniGameLoginListener) {
        this.miniGameLoginListener = miniGameLoginListener;
    }

    @Override
    public void onSuccess(MiniGameLoginResult miniGameLoginResult) {
        FunctionCacheHelper.getInstance().saveMiniGameLoginData(miniGameLoginResult);
        miniGameLoginListener.onSuccess(miniGameLoginResult);
    }

    @Override
    public void onFail(int code, String msg) {
        miniGameLoginListener.onFail(code, msg);
    }
}
