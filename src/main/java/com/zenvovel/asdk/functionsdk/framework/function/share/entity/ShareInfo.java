/*
 * Carries one share request from the game to a share target: title, description, a link, extra
 * message data and an image that may be null. Every field is fixed at construction except the
 * share scene. ShareDialog overwrites the scene with the picked item's type on this same object,
 * then hands the object on.
 */
package com.zenvovel.asdk.functionsdk.framework.function.share.entity;

import android.graphics.Bitmap;

/**
 * What the game shares. Scene 0 lets the player pick a target; 1 and 2 name one.
 */
public class ShareInfo {

    /**
     * Not final because the picker writes the chosen target's type here, so a caller that reuses
     * this object afterwards sees the changed scene.
     */
    private int shareScene;
    private final String title;
    private final String description;
    private final String url;
    private final String msgExt;
    private final Bitmap bitmap;

    public ShareInfo(int shareScene, String title, String description, String url, String msgExt, Bitmap bitmap) {
        this.shareScene = shareScene;
        this.title = title;
        this.description = description;
        this.url = url;
        this.msgExt = msgExt;
        this.bitmap = bitmap;
    }

    public int getShareScene() {
        return shareScene;
    }

    public void setShareScene(int shareScene) {
        this.shareScene = shareScene;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getMsgExt() {
        return msgExt;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public String toString() {
        // Leaves the bitmap out and prints only the scene and the text fields.
        return "ShareInfo{shareScene=" + shareScene + ", title='" + title + "', description='" + description
                + "', url='" + url + "', msgExt='" + msgExt + "'}";
    }
}
