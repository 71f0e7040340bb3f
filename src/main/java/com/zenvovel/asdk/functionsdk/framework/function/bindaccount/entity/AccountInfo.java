/*
 * An immutable value built through its Builder. Each Builder setter stores one field and returns
 * the Builder for chaining, and build copies all eight fields into a new AccountInfo. Fields that
 * were never set stay null, 0 or false. Getters cover only the state, scene, user id and
 * first-bind flag; the other four fields appear only in toString.
 */
package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity;

/**
 * A bound account as handed to the listener of the request's state.
 */
public class AccountInfo {

    private final String reqState;
    private final int scene;
    private final String userId;
    private final String openid;
    private final String nickname;
    private final String avatar;
    private final String socialUser;
    private final boolean firstBind;

    /**
     * This constructor is private, so instances come only from Builder.build. Because it copies
     * the fields, later Builder changes do not reach an AccountInfo that is already built.
     */
    private AccountInfo(Builder builder) {
        reqState = builder.reqState;
        scene = builder.scene;
        userId = builder.userId;
        openid = builder.openid;
        nickname = builder.nickname;
        avatar = builder.avatar;
        socialUser = builder.socialUser;
        firstBind = builder.firstBind;
    }

    /**
     * The name differs from the field: this returns reqState exactly as it was given to the
     * Builder.
     */
    public String getState() {
        return reqState;
    }

    public int getScene() {
        return scene;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFirstBind() {
        return firstBind;
    }

    @Override
    public String toString() {
        // Lists every field, including the four that have no getter.
        return "AccountInfo{reqState='" + reqState + "', scene=" + scene + ", userId='" + userId
                + "', openid='" + openid + "', nickname='" + nickname + "', avatar='" + avatar
                + "', socialUser='" + socialUser + "', firstBind=" + firstBind + "}";
    }

    /**
     * A Builder can be reused: each build call makes a fresh AccountInfo from the Builder's
     * current fields, so setting scene(2) after a first build changes only the later instances.
     */
    public static class Builder {
        private String reqState;
        private int scene;
        private String userId;
        private String openid;
        private String nickname;
        private String avatar;
        private String socialUser;
        private boolean firstBind;

        public Builder reqState(String reqState) {
            this.reqState = reqState;
            return this;
        }

        public Builder scene(int scene) {
            this.scene = scene;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder openid(String openid) {
            this.openid = openid;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder socialUser(String socialUser) {
            this.socialUser = socialUser;
            return this;
        }

        public Builder firstBind(boolean firstBind) {
            this.firstBind = firstBind;
            return this;
        }

        public AccountInfo build() {
            return new AccountInfo(this);
        }
    }
}
