/*
 * Exercises FunctionPluginManager's WeChat bind and share with ExampleGameActivity as host.
 * Outgoing requests are caught as the activity intent the WeChat SDK starts and are rebuilt from
 * its extras, while WeChat's replies are fed straight into WXEntryActivity.onResp. A bind listener
 * registered under "wx_state" records each success as its AccountInfo and each failure as scene
 * and code, which the tests compare. WeChat counts as installed only after installWeChat adds its
 * package.
 */
package com.zenvovel.asdk;

import static com.zenvovel.asdk.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zenvovel.asdk.example.ExampleGameActivity;
import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountListener;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.sharesdk.wechat.WXEntryActivity;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowToast;

/** WeChat sign-in bind and share through the real WeChat SDK, with the items WeChatFunction gives the example game. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeChatTest.LosslessPngBitmap.class)
public class WeChatTest {

    /**
     * Android ignores a PNG's quality; Robolectric's legacy encoder stores a PNG of quality 100
     * uncompressed, over WeChat's thumbnail limit.
     */
    @Implements(Bitmap.class)
    public static class LosslessPngBitmap extends ShadowLegacyBitmap {
        @Implementation
        @Override
        protected boolean compress(Bitmap.CompressFormat format, int quality, OutputStream stream) {
            return super.compress(format, 0, stream);
        }
    }

    private final FunctionPluginManager manager = FunctionPluginManager.getInstance();
    private final Application application = RuntimeEnvironment.getApplication();
    private final List<Object> heard = new ArrayList<>();
    private ActivityController<ExampleGameActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // setup runs ExampleGameActivity.onCreate, which sets the player id, so the server-backed
        // bind test needs no player id of its own.
        controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        manager.setBindAccountListener("wx_state", new BindAccountListener() {
            @Override
            public void onSuccess(AccountInfo accountInfo) {
                heard.add(accountInfo);
            }

            @Override
            public void onFail(int scene, int errorCode, String msg) {
                // A failure becomes one string of scene and code, such as "1 -1104", so a whole
                // list can be compared with List.of.
                heard.add(scene + " " + errorCode);
            }
        });
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /** Stands in for the WeChat app on the device. */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Without this package the SDK treats WeChat as absent: bind fails and share only toasts,
        // as the tests without it check.
        shadowOf(application.getPackageManager()).installPackage(weChat);
    }

    @Test
    public void bindSendsAnAuthRequestWithTheState() {
        installWeChat();
        manager.bindAccount(controller.get(), 1, "wx_state");
        // The WeChat SDK hands the request over by starting an activity, whose extras rebuild the
        // SendAuth.Req that was sent.
        SendAuth.Req req = new SendAuth.Req(shadowOf(application).getNextStartedActivity().getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("wx_state", req.state);
    }

    @Test
    public void bindWithoutWeChatFails() {
        manager.bindAccount(controller.get(), 1, "wx_state");
        // With no WeChat installed, the failure of scene 1 and code -1104 is recorded
        // synchronously, as the check needs no await.
        assertEquals(List.of("1 -1104"), heard);
    }

    /**
     * Delivers a SendAuth.Resp to a fresh WXEntryActivity with a fixed code and the wx_state
     * state.
     */
    private WXEntryActivity respond(int errCode) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "auth_code";
        resp.state = "wx_state";
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void authCodeBindsOnTheServer() throws Exception {
        WXEntryActivity entry = respond(0);
        // On success the auth code is bound through the server, so the listener fires only after a
        // round trip, hence await.
        await(() -> !heard.isEmpty());
        AccountInfo accountInfo = (AccountInfo) heard.get(0);
        assertEquals(FunctionCacheHelper.getInstance().getUserId(), accountInfo.getUserId());
        assertEquals(1, accountInfo.getScene());
        assertTrue(accountInfo.isFirstBind());
        // The server's openids begin with "o"; the toString also serves as the assertion message.
        assertTrue(accountInfo.toString(), accountInfo.toString().contains("openid='o"));
        // The entry activity finishes after handling the reply, here on success and in the next
        // test on error.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void authErrorIsAFailureOfSceneOne() {
        WXEntryActivity entry = respond(SendAuth.Resp.ErrCode.ERR_AUTH_DENIED);
        // ERR_AUTH_DENIED is -4 in the WeChat SDK, and the error is recorded at once, without
        // await.
        assertEquals(List.of("1 -4"), heard);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void shareSendsAWebpageToTheSessionOrTheTimeline() {
        installWeChat();
        // A 300 by 200 source bitmap must come back as a 150 by 150 thumbnail, so the share path
        // squares it rather than keeping the 3:2 ratio.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        // scene 1 maps to WXSceneSession and scene 2 to WXSceneTimeline, through index scene - 1
        // into scenes.
        for (int scene = 1; scene <= 2; scene++) {
            manager.share(controller.get(), new ShareInfo(scene, "title", "text", "https://example.org/game", "ext", bitmap));
            // getNextStartedActivity takes each started intent off the queue, so each pass reads
            // its own request.
            SendMessageToWX.Req req = new SendMessageToWX.Req(shadowOf(application).getNextStartedActivity().getExtras());
            assertEquals(scenes[scene - 1], req.scene);
            assertEquals("title", req.message.title);
            assertEquals("text", req.message.description);
            assertEquals("https://example.org/game", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
            assertEquals(150, thumb.getWidth());
            assertEquals(150, thumb.getHeight());
        }
    }

    @Test
    public void shareWithoutWeChatToasts() {
        manager.share(controller.get(), new ShareInfo(1, "title", "text", "https://example.org/game", "ext", null));
        // idle runs the main looper so a toast posted there is shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信未安装，分享失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
