/*
 * Pairs what ShareDialog shows for a target, a name and an icon int, with the callback that
 * performs the share for it.
 */
package com.zenvovel.asdk.functionsdk.framework.function.share.entity;

import com.zenvovel.asdk.functionsdk.framework.function.share.listener.ShareCallback;

/**
 * A share target: its type is the share scene it serves.
 */
public class ShareItem {

    private final int type;
    private final String name;
    private final int icon;
    private final ShareCallback shareCallback;

    public ShareItem(int type, String name, int icon, ShareCallback shareCallback) {
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.shareCallback = shareCallback;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Hands the info straight to the callback; a null callback given to the constructor fails
     * here, not at construction.
     */
    public void executeShare(ShareInfo shareInfo) {
        shareCallback.onShare(shareInfo);
    }
}
