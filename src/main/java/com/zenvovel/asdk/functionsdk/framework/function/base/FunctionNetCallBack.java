package com.zenvovel.asdk.functionsdk.framework.function.base;

/**
 * The end of a function's request chain.
 */
public interface FunctionNetCallBack {

    void onSuccess();

    void onFail(int code, String msg);
}
