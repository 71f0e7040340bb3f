package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity;

/**
 * What a bind request sends: the social channel's auth code and the channel.
 */
public class BindAccountInfo {

    private final String code;
    private final int social_channel;

    public BindAccountInfo(String code, int social_channel) {
        this.code = code;
        this.social_channel = social_channel;
    }

    public String getCode() {
        return code;
    }

    public int getSocial_channel() {
        return social_channel;
    }
}
