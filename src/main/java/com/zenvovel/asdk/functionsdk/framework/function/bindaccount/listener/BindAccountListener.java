package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener;

import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;

/**
 * The game's listener for the bind results of one state.
 */
public interface BindAccountListener {

    void onSuccess(AccountInfo accountInfo);

    void onFail(int scene, int errorCode, String msg);
}
