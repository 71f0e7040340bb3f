/*
 * An immutable record of one SDK-reported payment, passed in a list to
 * TrackerPluginManager.onPaySuccessForSdk. Example: amount 250 with currency USD is 2.50 USD,
 * which AdTrackingTest expects reported as 2.5 with its order id, order_7.
 */
package com.zenvovel.asdk.trackersdk.framework.entity;

/**
 * A payment that the SDK reports: amount in hundredths of the currency.
 */
public class SdkPaySuccess {

    private final int amount;
    private final String cp_order_id;
    private final String currency_code;

    public SdkPaySuccess(int amount, String cp_order_id, String currency_code) {
        this.amount = amount;
        this.cp_order_id = cp_order_id;
        this.currency_code = currency_code;
    }

    public int getAmount() {
        return amount;
    }

    public String getCp_order_id() {
        return cp_order_id;
    }

    public String getCurrency_code() {
        return currency_code;
    }
}
