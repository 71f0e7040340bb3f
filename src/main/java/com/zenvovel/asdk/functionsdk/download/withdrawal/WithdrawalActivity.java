/*
 * Hosts the withdrawal web page, loaded from the cached withdraw URL, and exposes a bridge object
 * named "withdrawalJsInterface" to its script. Through it the page can start account binding, open
 * the game box, close the screen and read the cached token. A bind request goes through
 * FunctionPluginManager with the key "sdk_bind_account". The listener registered under that same
 * key in onCreate turns the outcome into a JSON object. It then calls
 * WithdrawDeposit.onBindFinished in the page with that object as the argument.
 */
package com.zenvovel.asdk.functionsdk.download.withdrawal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.base.BaseWebViewActivity;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 提现
 */
public class WithdrawalActivity extends BaseWebViewActivity {

    /**
     * Kept in a field so the activity holds a reference to the listener it registered in onCreate;
     * it is set to null in onDestroy.
     */
    private BindAccountListener bindAccountListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindAccountListener = new BindAccountListener() {
            @Override
            public void onSuccess(AccountInfo accountInfo) {
                WithdrawalActivity.this.onBindAccountSuc(accountInfo);
            }

            @Override
            public void onFail(int scene, int errorCode, String msg) {
                WithdrawalActivity.this.onBindAccountFail(scene, errorCode, msg);
            }
        };
        // Registered under the same string that bindAccount below passes as its state, which is
        // how a page request and this listener share one key.
        FunctionPluginManager.getInstance().setBindAccountListener("sdk_bind_account", bindAccountListener);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void setJsInterface() {
        // Only the methods marked @JavascriptInterface can be called from page script, and Android
        // calls them on a bridge thread rather than the UI thread.
        mWebView.addJavascriptInterface(new WithdrawalJsInterface() {
            @JavascriptInterface
            public void bindAccount(int scene) {
                LogUtils.d("scene:" + scene);
                FunctionPluginManager.getInstance().bindAccount(WithdrawalActivity.this, scene, "sdk_bind_account");
            }

            @JavascriptInterface
            public void showBox(int box_channel) {
                FunctionPluginManager.getInstance().showGameBox(WithdrawalActivity.this);
            }

            @JavascriptInterface
            public void onBack() {
                WithdrawalActivity.this.finish();
            }

            @JavascriptInterface
            public String getToken() {
                LogUtils.d("getToken");
                // Gives the page null until a mini game login has been saved to the cache, and
                // again after the cache is cleared.
                return FunctionCacheHelper.getInstance().getToken();
            }

        }, "withdrawalJsInterface");
    }

    @Override
    public String url() {
        return FunctionCacheHelper.getInstance().getWithdrawUrl();
    }

    /**
     * 绑定账号成功
     *
     * @param accountInfo 返回数据
     */
    private void onBindAccountSuc(AccountInfo accountInfo) {
        JSONObject result = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // The code is fixed at 200 here, while the failure path passes the caller's error code
            // through unchanged.
            result.put("code", 200);
            result.put("msg", "Bind Account Success");
            data.put("bind_result", true);
            data.put("user_id", accountInfo.getUserId());
            data.put("is_register", accountInfo.isFirstBind());
            data.put("scene", accountInfo.getScene());
            result.put("data", data);
        } catch (JSONException e) {
            // If a put throws, the keys added so far stay in the object and it is still sent to
            // the page below.
            e.printStackTrace();
        }
        onBindFinished(result);
    }

    /**
     * 绑定账号失败
     *
     * @param scene       绑定场景
     * @param errorCode   返回code
     * @param errorString 描述内容
     */
    private void onBindAccountFail(int scene, int errorCode, String errorString) {
        JSONObject result = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            result.put("code", errorCode);
            result.put("msg", errorString);
            data.put("bind_result", false);
            data.put("scene", scene);
            result.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onBindFinished(result);
    }

    private void onBindFinished(JSONObject result) {
        LogUtils.d(result.toString());
        // runOnUiThread followed by mWebView.post makes loadUrl run on the UI thread, queued
        // behind pending view work, whatever thread the listener was called on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // For a failure with code 500 and scene 2 this builds a call like
                        // javascript:WithdrawDeposit.onBindFinished({"code":500,"msg":"...","data":{"bind_result":false,"scene":2}}),
                        // with the object written as a JS literal.
                        String bindString = "javascript:WithdrawDeposit.onBindFinished(" + result + ")";
                        mWebView.loadUrl(bindString);
                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        bindAccountListener = null;
        super.onDestroy();
    }

}
