/*
 * Gson fills these fields directly from the bind reply's data, since there are no setters. A key
 * that the reply lacks leaves its field null, or false for is_first_bind.
 */
package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity;

/**
 * The server's bind data; the field names are the JSON names.
 */
public class BindAccountResult {

    private String user_id;
    private String openid;
    private String nickname;
    private String avatar;
    private String social_user;
    private boolean is_first_bind;

    public String getUser_id() {
        return user_id;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSocial_user() {
        return social_user;
    }

    public boolean isIs_first_bind() {
        return is_first_bind;
    }
}
