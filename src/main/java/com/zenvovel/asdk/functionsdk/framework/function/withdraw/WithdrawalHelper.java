package com.zenvovel.asdk.functionsdk.framework.function.withdraw;

import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.config.InitHelper;

/**
 * Readies the withdrawal page: init, config, then login unless one is cached.
 */
public class WithdrawalHelper {

    public static void showWithdrawal(FunctionNetCallBack functionNetCallBack) {
        InitHelper.initRequestForWithdrawal(functionNetCallBack);
    }
}
