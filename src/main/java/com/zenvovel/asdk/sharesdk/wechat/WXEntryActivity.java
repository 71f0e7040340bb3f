/*
 * Receives WeChat's callbacks after a share or an authorization request, then closes itself.
 * onCreate and onNewIntent both pass the launching intent to an IWXAPI built from the app id
 * stored in WeChatHelper, and the SDK then calls onReq or onResp. A share response just finishes
 * the activity. An auth response goes through handleAuth, which on success posts the returned code
 * to the server with BindAccountHelper and shows a LoadingDialog until bindAccountSuc or
 * bindAccountFail reports to FunctionPluginManager on the UI thread and finishes. Results are
 * matched to their caller through resp.state, the state WeChatHelper.bindAccount put on the auth
 * request.
 */
package com.zenvovel.asdk.sharesdk.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenvovel.asdk.core.dialog.LoadingDialog;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.BindAccountHelper;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountResult;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountRequestListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
     * for this instance.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id stored by WeChatHelper.setAppId, so that id has to be set before WeChat
        // launches this activity.
        api = WXAPIFactory.createWXAPI(this, WeChatHelper.getAppId(), false);
        try {
            Intent intent = getIntent();
            // handleIntent parses WeChat's extras and calls onReq or onResp on this handler; an
            // exception here is only printed, and nothing in this catch finishes the activity.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just delivered when
        // the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not acted on; the activity just closes.
        finish();
    }

    /** 当微信返回结果时回调此方法 */
    @Override
    public void onResp(BaseResp resp) {
        if (resp == null) {
            LogUtils.e("resp is null,return");
            return;
        }
        LogUtils.e("resp.errCode:" + resp.errCode + "resp.errStr:" + resp.errStr);
        LogUtils.e("resp.getType:" + resp.getType() + "resp.transaction:" + resp.transaction);
        // 1: 授权登录, 2: 分享
        switch (resp.getType()) {
            // Auth returns instead of breaking because handleAuth decides when to finish. For a
            // successful bind, that happens only after the server call completes.
            case ConstantsAPI.COMMAND_SENDAUTH:
                handleAuth(resp);
                return;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                finish();
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * 认证返回处理
     *
     * @param baseResp
     */
    private void handleAuth(BaseResp baseResp) {
        // Assumes every auth response is a SendAuth.Resp.
        final SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        LogUtils.e("resp.state" + resp.state + ",resp.errCode" + resp.errCode);
        // ERR_OK is the only success. Any other code is reported with scene 1, the scene of the
        // WeChat bind item.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // A successful auth carries the code in resp.code, which bindAccount forwards to the
            // server.
            bindAccount(resp);
        } else {
            finish();
            // This path finishes first and then reports, passing WeChat's own errCode and errStr
            // through as the code and message.
            FunctionPluginManager.getInstance().onBindAccountFail(resp.state, 1, resp.errCode, resp.errStr);
        }
    }

    /**
     * 绑定账号
     */
    private void bindAccount(final SendAuth.Resp resp) {
        // The dialog is captured by both listener callbacks, so whichever one runs can dismiss it.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Only the auth code goes to the server; resp.state stays in the closure and is put back
        // into the result so FunctionPluginManager can match it to the request.
        BindAccountInfo bindAccountInfo = new BindAccountInfo(resp.code, 1);
        // Both callbacks go through helpers that use runOnUiThread, so reporting, dismissing and
        // finishing happen on the UI thread whatever thread the listener runs on.
        BindAccountHelper.bindAccount(bindAccountInfo, new BindAccountRequestListener() {
            @Override
            public void onSuccess(int scene, BindAccountResult bindAccountResult) {
                // Copies the server result field by field into AccountInfo, using the scene handed
                // back by the server call.
                AccountInfo accountInfo = new AccountInfo.Builder()
                        .reqState(resp.state)
                        .scene(scene)
                        .userId(bindAccountResult.getUser_id())
                        .openid(bindAccountResult.getOpenid())
                        .nickname(bindAccountResult.getNickname())
                        .avatar(bindAccountResult.getAvatar())
                        .socialUser(bindAccountResult.getSocial_user())
                        .firstBind(bindAccountResult.isIs_first_bind())
                        .build();
                bindAccountSuc(loadingDialog, accountInfo);
            }

            @Override
            public void onFail(int scene, int code, String message) {
                bindAccountFail(loadingDialog, resp.state, scene, code, message);
            }
        });
    }

    /**
     * 绑定账号成功
     *
     * @param loadingDialog
     * @param accountInfo
     */
    private void bindAccountSuc(final LoadingDialog loadingDialog, final AccountInfo accountInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(accountInfo.toString());
                FunctionPluginManager.getInstance().onBindAccountSuc(accountInfo);
                // The dialog is dismissed before finish so it is not left showing over a finishing
                // activity.
                loadingDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * 绑定账号失败
     *
     * @param loadingDialog
     * @param reqState
     * @param scene
     * @param code
     * @param message
     */
    private void bindAccountFail(final LoadingDialog loadingDialog, final String reqState, final int scene, final int code, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same order as the success path: report, dismiss, finish; reqState is the
                // original resp.state.
                FunctionPluginManager.getInstance().onBindAccountFail(reqState, scene, code, message);
                loadingDialog.dismiss();
                finish();
            }
        });
    }
}
