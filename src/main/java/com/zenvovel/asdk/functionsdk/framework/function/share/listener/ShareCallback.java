/*
 * ShareItem.executeShare calls onShare with the info the target should send.
 */
package com.zenvovel.asdk.functionsdk.framework.function.share.listener;

import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;

public interface ShareCallback {

    void onShare(ShareInfo shareInfo);
}
