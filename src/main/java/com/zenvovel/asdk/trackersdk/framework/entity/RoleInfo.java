/*
 * Holds just the player's user id, which the trackers report for registration and login.
 */
package com.zenvovel.asdk.trackersdk.framework.entity;

public class RoleInfo {

    private final String userId;

    public RoleInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
