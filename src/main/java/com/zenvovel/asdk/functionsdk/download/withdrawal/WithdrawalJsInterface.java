package com.zenvovel.asdk.functionsdk.download.withdrawal;

/**
 * The bridge that the withdrawal page calls as window.withdrawalJsInterface.
 */
public interface WithdrawalJsInterface {

    void bindAccount(int scene);

    void showBox(int box_channel);

    void onBack();

    String getToken();
}
