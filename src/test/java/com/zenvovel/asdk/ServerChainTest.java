/*
 * Drives the withdrawal, game box, login and bind helpers over real HTTP against StubSdkServer,
 * then asserts the callback outcome and what FunctionCacheHelper holds afterwards. Each test
 * starts the shared server, empties the cache, sets its own player id and pumps the main looper
 * through await until a callback reports. The cache singleton carries the token and user id
 * between requests, so a second call can be compared with the first.
 */
package com.zenvovel.asdk;

import static com.zenvovel.asdk.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.BindAccountHelper;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountResult;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountRequestListener;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.GameBoxHelper;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.MiniGameLoginHelper;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity.MiniGameLoginResult;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.listener.MiniGameLoginListener;
import com.zenvovel.asdk.functionsdk.framework.function.withdraw.WithdrawalHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Withdrawal, game box, player id and bind: the request chains against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerChainTest {

    private final FunctionCacheHelper cache = FunctionCacheHelper.getInstance();

    /** Notes how a chain ended: "success" or its code. */
    private static class Outcome implements FunctionNetCallBack {
        /**
         * Stays null until a callback fires; run returns it as "success" or as the failure code in
         * text, such as "-1056".
         */
        String result;

        @Override
        public void onSuccess() {
            result = "success";
        }

        @Override
        public void onFail(int code, String msg) {
            result = String.valueOf(code);
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Cleared so that a token left by an earlier test cannot let this test's first chain reuse
        // a login.
        cache.clear();
    }

    private String run(boolean withdrawal) throws Exception {
        Outcome outcome = new Outcome();
        if (withdrawal) {
            WithdrawalHelper.showWithdrawal(outcome);
        } else {
            GameBoxHelper.showGameBox(outcome);
        }
        await(() -> outcome.result != null);
        return outcome.result;
    }

    private void useApp(String appId) throws Exception {
        AppParamsHelper.getInstance().init(RuntimeEnvironment.getApplication(),
                new JSONObject().put("appId", appId).put("serverUrl", AppParamsHelper.getInstance().getServerUrl()));
    }

    @Test
    public void withdrawalCachesConfigAndLoginAndLogsInOnce() throws Exception {
        // Each test uses its own player id because the server keeps its users for the whole JVM
        // while only the cache is cleared.
        cache.setPlayerId("withdraw_player");
        assertEquals("success", run(true));
        assertEquals("http://localhost:18765/withdraw", cache.getWithdrawUrl());
        assertTrue(cache.isUserIdSuc());
        String token = cache.getToken();
        // The server issues a fresh random token on every login, so an unchanged token shows the
        // second run reused the cached login.
        assertEquals("success", run(true));
        assertEquals(token, cache.getToken());
    }

    @Test
    public void gameBoxCachesTheBoxUrlOfTheUser() throws Exception {
        cache.setPlayerId("box_player");
        assertEquals("success", run(false));
        // The server appends ?user_id= and the user id to the app's box_url, so the cached URL
        // must carry this test's user, such as 10001 for the first player the server ever saw.
        assertEquals("http://localhost:18765/box?user_id=" + cache.getUserId(), cache.getGameBoxUrl());
    }

    @Test
    public void switchedOffOrUnknownAppsFail() throws Exception {
        useApp("closed_app");
        // closed_app is meant to be known but switched off, and unknown_app unknown to the server,
        // which answers it with code 401; each helper turns these into its own code.
        assertEquals("-1056", run(false));
        assertEquals("-1257", run(true));
        useApp("unknown_app");
        assertEquals("-1058", run(false));
        assertEquals("-1256", run(true));
    }

    @Test
    public void onePlayerIsOneUserRegisteredOnce() throws Exception {
        cache.setPlayerId("login_player");
        List<MiniGameLoginResult> logins = new ArrayList<>();
        MiniGameLoginListener listener = new MiniGameLoginListener() {
            @Override
            public void onSuccess(MiniGameLoginResult result) {
                logins.add(result);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        };
        // The first request registers the player: the server sets is_register only when it holds
        // no user yet for this app and player id.
        MiniGameLoginHelper.request(listener);
        await(() -> logins.size() == 1);
        // The repeat finds the stored user, so it keeps the user id but gets a new token, and the
        // cache must end up holding that newer one.
        MiniGameLoginHelper.request(listener);
        await(() -> logins.size() == 2);
        assertEquals(logins.get(0).getUser_id(), logins.get(1).getUser_id());
        assertTrue(logins.get(0).isIs_register());
        assertFalse(logins.get(1).isIs_register());
        assertEquals(logins.get(1).getToken(), cache.getToken());
    }

    @Test
    public void bindGivesOneOpenidPerCodeAndAFirstBindOnce() throws Exception {
        cache.setPlayerId("bind_player");
        List<BindAccountResult> binds = new ArrayList<>();
        BindAccountRequestListener listener = new BindAccountRequestListener() {
            @Override
            public void onSuccess(int scene, BindAccountResult result) {
                assertEquals(1, scene);
                binds.add(result);
            }

            @Override
            public void onFail(int scene, int code, String message) {
            }
        };
        BindAccountHelper.bindAccount(new BindAccountInfo("code_a", 1), listener);
        await(() -> binds.size() == 1);
        BindAccountHelper.bindAccount(new BindAccountInfo("code_a", 1), listener);
        await(() -> binds.size() == 2);
        // The cache was cleared, so the user id it now holds was set during this chain and must be
        // the user the server bound.
        assertEquals(cache.getUserId(), binds.get(0).getUser_id());
        // The server derives the openid from the code and social channel alone, so binding code_a
        // again gives the same openid; is_first_bind is true only the first time the server
        // records this user and channel.
        assertEquals(binds.get(0).getOpenid(), binds.get(1).getOpenid());
        assertTrue(binds.get(0).isIs_first_bind());
        assertFalse(binds.get(1).isIs_first_bind());
    }
}
