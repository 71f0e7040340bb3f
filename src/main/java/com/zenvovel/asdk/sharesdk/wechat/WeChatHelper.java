/*
 * Registers WeChat share and bind-account entries with FunctionPluginManager and turns their
 * callbacks into WeChat Open SDK requests. init wires two share items and one bind item to share
 * and bindAccount, each closing over the IWXAPI passed in. share builds a web-page message with a
 * PNG thumbnail and sends it; bindAccount sends an auth request whose state comes from the grid
 * item. Replies come back through WXEntryActivity, which reads the app id stored here.
 */
package com.zenvovel.asdk.sharesdk.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.util.ResUtils;
import com.zenvovel.asdk.core.util.ToastHelper;
import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.functionsdk.framework.function.base.GridCallback;
import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareItem;
import com.zenvovel.asdk.functionsdk.framework.function.share.listener.ShareCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

public class WeChatHelper {
    /**
     * Static and process-wide; WXEntryActivity reads it to build the IWXAPI that receives WeChat's
     * replies.
     */
    private static String appId;

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        WeChatHelper.appId = appId;
    }

    public static void init(Context context, final IWXAPI api) {
        // One callback serves both share items; chat or timeline is picked later from
        // shareInfo.getShareScene(), not from which item was tapped.
        ShareCallback shareCallback = new ShareCallback() {
            @Override
            public void onShare(ShareInfo shareInfo) {
                share(shareInfo, api);
            }
        };
        GridCallback bindAccountCallback = new GridCallback() {
            @Override
            public void onCallback(GridItem item) {
                bindAccount(item, api);
            }
        };
        // Ids 1 and 2 here equal the two values getScene maps; icons are looked up by drawable
        // name at runtime.
        FunctionPluginManager.getInstance().addShareItem(new ShareItem(1, "微信", ResUtils.getIdentifier("zenvovel_asdk_plugin_channel_wechat_share_session", "drawable"), shareCallback));
        FunctionPluginManager.getInstance().addShareItem(new ShareItem(2, "朋友圈", ResUtils.getIdentifier("zenvovel_asdk_plugin_channel_wechat_share_timeline", "drawable"), shareCallback));
        FunctionPluginManager.getInstance().addBindAccountItem(new GridItem(1, "微信", ResUtils.getIdentifier("zenvovel_asdk_plugin_channel_wechat_login", "drawable"), bindAccountCallback));
    }

    public static void share(ShareInfo shareInfo, IWXAPI api) {
        // Each check stops at the first failure with a toast and sends nothing.
        if (api == null) {
            ToastHelper.updateTextOnMainThread("微信API为空，分享失败", Toast.LENGTH_SHORT);
            return;
        }
        if (!api.isWXAppInstalled()) {
            ToastHelper.updateTextOnMainThread("微信未安装，分享失败", Toast.LENGTH_SHORT);
            return;
        }
        if (shareInfo == null) {
            ToastHelper.updateTextOnMainThread("分享内容为空，分享失败", Toast.LENGTH_SHORT);
            return;
        }
        LogUtils.d("shareInfo:" + shareInfo.toString());
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareInfo.getUrl();
        LogUtils.e("webpageUrl" + webPage.webpageUrl);
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shareInfo.getTitle();
        msg.description = shareInfo.getDescription();
        msg.messageExt = shareInfo.getMsgExt();
        Bitmap bmp = shareInfo.getBitmap();
        // shareInfo must carry a non-null bitmap. The thumbnail is forced to 150x150 with
        // filtering, without keeping the aspect ratio.
        // A bitmap already 150x150 comes back as itself and stays the caller's: only a new one is recycled.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        msg.thumbData = bmpToByteArray(thumbBmp, thumbBmp != bmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes the transaction string differ per millisecond; WeChat hands it back
        // as resp.transaction, which WXEntryActivity logs.
        req.transaction = "webPage" + System.currentTimeMillis();
        req.message = msg;
        // An unknown shareScene becomes -1 and the request is still sent.
        req.scene = getScene(shareInfo.getShareScene());
        api.sendReq(req);
    }

    public static void bindAccount(GridItem gridItem, IWXAPI api) {
        if (!api.isWXAppInstalled()) {
            // Reports the failure straight to FunctionPluginManager with the item's own state and
            // scene, through the same callback WXEntryActivity uses when auth fails.
            FunctionPluginManager.getInstance().onBindAccountFail(gridItem.getState(), gridItem.getScene(), -1104, "微信未安装，绑定账号失败");
            LogUtils.e("微信未安装，绑定账号失败");
            return;
        }
        LogUtils.d(gridItem.toString());
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for user-profile access; the state is returned in
        // SendAuth.Resp.state and labels the result in WXEntryActivity.
        req.scope = "snsapi_userinfo";
        req.state = gridItem.getState();
        api.sendReq(req);
    }

    /**
     * Example: 1 gives WXSceneSession, 2 gives WXSceneTimeline, and 0 or 3 give -1.
     */
    private static int getScene(int shareScene) {
        int scene;
        switch (shareScene) {
            case 1:
                scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 2:
                scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            default:
                scene = -1;
                break;
        }
        return scene;
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the whole image is encoded into
        // the in-memory stream.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling comes after compress has already written the pixels into the stream, so
            // the returned bytes are unaffected.
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the catch cannot change the
            // result.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
