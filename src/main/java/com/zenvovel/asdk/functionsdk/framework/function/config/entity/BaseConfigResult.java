/*
 * Gson fills the fields directly, since there are no setters. A missing key leaves the booleans
 * false, box_channel 0 and the rest null. Each social_config entry is a raw map holding Gson's
 * default value types, so numbers arrive as Double.
 */
package com.zenvovel.asdk.functionsdk.framework.function.config.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 * The app's mini-game config from the server; the field names are the JSON names.
 */
public class BaseConfigResult {

    private boolean show_box;
    private int box_channel;
    private boolean show_withdraw;
    private String withdraw_url;
    private ArrayList<Map<String, Object>> social_config;

    public boolean isShow_box() {
        return show_box;
    }

    public int getBox_channel() {
        return box_channel;
    }

    public boolean isShow_withdraw() {
        return show_withdraw;
    }

    public String getWithdraw_url() {
        return withdraw_url;
    }

    public ArrayList<Map<String, Object>> getSocial_config() {
        return social_config;
    }
}
