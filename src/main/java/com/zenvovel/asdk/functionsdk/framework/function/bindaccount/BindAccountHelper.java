/*
 * bindAccount only hands the info and listener to InitHelper, which runs the earlier steps.
 * request is the last step: it sends the bind through PluginNetHelper and turns the NetCallback
 * outcome into BindAccountRequestListener calls.
 */
package com.zenvovel.asdk.functionsdk.framework.function.bindaccount;

import com.zenvovel.asdk.core.net.CoreNetControl;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountResult;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountRequestListener;
import com.zenvovel.asdk.functionsdk.framework.function.config.InitHelper;
import com.zenvovel.asdk.plugins.core.net.PluginNetHelper;

/**
 * Binds a social account on the server: init, then mini-game login, then the bind request.
 */
public class BindAccountHelper {

    public static void bindAccount(BindAccountInfo bindAccountInfo, BindAccountRequestListener bindAccountRequestListener) {
        InitHelper.initRequestForBindAccount(bindAccountInfo, bindAccountRequestListener);
    }

    /**
     * The last step of the chain; both outcomes carry the social channel as the scene.
     */
    public static void request(final BindAccountInfo bindAccountInfo, final BindAccountRequestListener bindAccountRequestListener) {
        PluginNetHelper.bindAccount(bindAccountInfo, new CoreNetControl.NetCallback<BindAccountResult>() {
            @Override
            public void onSuccess(BindAccountResult bindAccountResult) {
                // The scene comes from the BindAccountInfo captured by the closure, because
                // BindAccountResult carries no channel.
                bindAccountRequestListener.onSuccess(bindAccountInfo.getSocial_channel(), bindAccountResult);
            }

            @Override
            public void onFail(int code, String msg) {
                // The code and msg pass through unchanged, with the same channel as the scene.
                bindAccountRequestListener.onFail(bindAccountInfo.getSocial_channel(), code, msg);
            }
        });
    }
}
