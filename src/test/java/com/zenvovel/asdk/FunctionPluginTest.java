/*
 * Runs the function plugin flows against a live ExampleGameActivity and a test server started in
 * setUp. Results are read from three places: the heard list filled by listeners and item
 * callbacks, the latest Robolectric dialog, and the intents that activities start. The bind and
 * share tests first call manager.onDestroy to empty the item lists and then add their own items.
 * The withdrawal test goes on into the started WithdrawalActivity and calls its JavaScript bridge
 * directly, reading each reply from the URL last loaded into the WebView.
 */
package com.zenvovel.asdk;

import static com.zenvovel.asdk.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenvovel.asdk.core.dialog.LoadingDialog;
import com.zenvovel.asdk.example.ExampleGameActivity;
import com.zenvovel.asdk.functionsdk.download.withdrawal.WithdrawalActivity;
import com.zenvovel.asdk.functionsdk.download.withdrawal.WithdrawalJsInterface;
import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountListener;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Bind, share, withdrawal, its page and the game box through FunctionPluginManager, with the example game as the host. */
@RunWith(RobolectricTestRunner.class)
public class FunctionPluginTest {

    private final FunctionPluginManager manager = FunctionPluginManager.getInstance();
    private final List<String> heard = new ArrayList<>();
    private ActivityController<ExampleGameActivity> controller;
    private ExampleGameActivity game;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        game = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /** A listener for state that notes each result. */
    private void listen(final String state) {
        // One listener per state string; the third argument of bindAccount picks which listener
        // hears the result.
        manager.setBindAccountListener(state, new BindAccountListener() {
            @Override
            public void onSuccess(AccountInfo accountInfo) {
                heard.add(state + " success " + accountInfo.getUserId());
            }

            @Override
            public void onFail(int scene, int errorCode, String msg) {
                heard.add(state + " fail " + scene + " " + errorCode);
            }
        });
    }

    private static void tap(Dialog dialog, int index) {
        // The dialog's content frame holds the row layout as its first child, and that layout's
        // children are the items in order.
        ViewGroup items = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        items.getChildAt(index).performClick();
    }

    @Test
    public void bindRoutesByScenePickerAndState() {
        // Clears the items the game's plugins added, so only the test item below exists.
        manager.onDestroy(game);
        listen("a");
        listen("b");
        // With no item for scene 9, listener a gets a fail with code -1103.
        manager.bindAccount(game, 9, "a");
        manager.addBindAccountItem(new GridItem(9, "test", 0, item -> heard.add("item " + item.getState())));
        // Scene 0 opens the picker; tapping row 0 runs the item's callback with state b and closes
        // the picker.
        manager.bindAccount(game, 0, "b");
        tap(ShadowDialog.getLatestDialog(), 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Scene 42 has no item, so b fails with -1103 just as a did; the item callback reported no
        // success, so no success line appears.
        manager.bindAccount(game, 42, "b");
        assertEquals(List.of("a fail 9 -1103", "item b", "b fail 42 -1103"), heard);
    }

    @Test
    public void shareRoutesBySceneOrThePicker() {
        manager.onDestroy(game);
        ShareInfo shareInfo = new ShareInfo(2, "title", "text", "https://example.org", "ext", null);
        // Scene 2 with no items: no dialog opens and nothing is shared.
        manager.share(game, shareInfo);
        assertNull(ShadowDialog.getLatestDialog());
        for (int type = 1; type <= 2; type++) {
            // A final copy, because the lambda cannot capture the changing loop variable.
            final int itemType = type;
            manager.addShareItem(new ShareItem(type, "item" + type, 0, info -> heard.add(itemType + " " + info.getShareScene())));
        }
        manager.share(game, shareInfo);
        // The same object is reused, so the scene must be set to 0 explicitly to get the picker.
        shareInfo.setShareScene(0);
        manager.share(game, shareInfo);
        // Row 0 is item 1; the dialog sets the scene to 1 before sharing, giving "1 1" after the
        // earlier "2 2".
        tap(ShadowDialog.getLatestDialog(), 0);
        assertEquals(List.of("2 2", "1 1"), heard);
    }

    @Test
    public void withdrawalOpensThePageWhoseBridgeBindsGivesTheTokenShowsTheBoxAndCloses() throws Exception {
        // A LoadingDialog shows until the requests finish, and then WithdrawalActivity starts;
        // await polls until that start happens.
        manager.withdrawal(game);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        await(() -> shadowOf(game).peekNextStartedActivity() != null);
        assertFalse(loading.isShowing());
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), intent.getComponent().getClassName());

        WithdrawalActivity page = Robolectric.buildActivity(WithdrawalActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://localhost:18765/withdraw", shadowOf(webView).getLastLoadedUrl());
        // Fetched by the name the page registered it under, so the test calls the Java side
        // directly without running any JavaScript.
        WithdrawalJsInterface bridge = (WithdrawalJsInterface) shadowOf(webView).getJavascriptInterface("withdrawalJsInterface");
        assertEquals(FunctionCacheHelper.getInstance().getToken(), bridge.getToken());

        // Item 9 reports success at once with firstBind true, which the page reply shows as
        // is_register true.
        manager.addBindAccountItem(new GridItem(9, "test", 0, item -> manager.onBindAccountSuc(
                new AccountInfo.Builder().reqState(item.getState()).scene(9).userId("u9").firstBind(true).build())));
        bridge.bindAccount(9);
        JSONObject result = bindFinished(webView);
        assertEquals(200, result.getInt("code"));
        assertEquals("{\"bind_result\":true,\"user_id\":\"u9\",\"is_register\":true,\"scene\":9}", result.getString("data"));
        // No item for 42: code -1103 and a reply holding only bind_result false and the scene.
        bridge.bindAccount(42);
        result = bindFinished(webView);
        assertEquals(-1103, result.getInt("code"));
        assertEquals("{\"bind_result\":false,\"scene\":42}", result.getString("data"));

        // showBox makes the page start an ACTION_VIEW intent with the cached user id appended to
        // the box address.
        bridge.showBox(1);
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        intent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost:18765/box?user_id=" + FunctionCacheHelper.getInstance().getUserId(), intent.getDataString());
        bridge.onBack();
        assertTrue(page.isFinishing());
    }

    private static JSONObject bindFinished(WebView webView) throws Exception {
        // Runs posted main-thread work so the reply has been loaded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:WithdrawDeposit.onBindFinished(";
        // The URL doubles as the assert message, so a reply of another form is shown when the test
        // fails.
        assertTrue(url, url.startsWith(prefix) && url.endsWith(")"));
        // Strips the prefix and the closing parenthesis:
        // javascript:WithdrawDeposit.onBindFinished({"code":200}) gives {"code":200}.
        return new JSONObject(url.substring(prefix.length(), url.length() - 1));
    }

    @Test
    public void gameBoxAndWithdrawalWithoutADownloadFunctionOpenNothing() {
        // Without a download function, neither call should show a dialog or start an activity.
        manager.setCurDownloadFunction(null);
        manager.showGameBox(game);
        manager.withdrawal(game);
        // Idles the main looper so any posted work would have run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
