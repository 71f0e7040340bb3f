/*
 * Wraps another BaseConfigListener. onSuccess stores the result in FunctionCacheHelper before
 * forwarding it, so the wrapped listener can already read the cached config. onFail passes the
 * code and message through and does not touch the cache.
 */
package com.zenvovel.asdk.functionsdk.framework.function.config.listener;

import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.config.entity.BaseConfigResult;

/**
 * Caches a fetched config before the listener hears of it.
 */
public class BaseConfigImp implements BaseConfigListener {

    private final BaseConfigListener baseConfigListener;

    public BaseConfigImp(BaseConfigListener baseConfigListener) {
        this.baseConfigListener = baseConfigListener;
    }

    @Override
    public void onSuccess(BaseConfigResult baseConfigResult) {
        FunctionCacheHelper.getInstance().saveMiniGameConfigData(baseConfigResult);
        baseConfigListener.onSuccess(baseConfigResult);
    }

    @Override
    public void onFail(int code, String msg) {
        baseConfigListener.onFail(code, msg);
    }
}
