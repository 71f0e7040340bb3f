/*
 * An immutable pair of an error code and its message, the type that every ad listener's failure
 * callback receives.
 */
package com.zenvovel.asdk.adsdk.framework.entity;

public class AAdError {

    private final int code;
    private final String message;

    public AAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
