package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener;

import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountResult;

/**
 * The outcome of the bind request chain; scene is the request's social channel.
 */
public interface BindAccountRequestListener {

    void onSuccess(int scene, BindAccountResult bindAccountResult);

    void onFail(int scene, int code, String message);
}
