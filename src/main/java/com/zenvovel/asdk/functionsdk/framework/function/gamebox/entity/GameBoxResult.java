package com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity;

/**
 * The server's game box data; the field name is the JSON name.
 */
public class GameBoxResult {

    private String box_url;

    public String getBox_url() {
        return box_url;
    }
}
