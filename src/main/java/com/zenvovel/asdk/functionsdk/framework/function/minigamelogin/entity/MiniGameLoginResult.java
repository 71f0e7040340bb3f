package com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity;

/**
 * The server's login data; the field names are the JSON names.
 */
public class MiniGameLoginResult {

    private String user_id;
    private boolean is_register;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public boolean isIs_register() {
        return is_register;
    }

    public String getToken() {
        return token;
    }
}
