/*
 * FunctionHelper holds the registered share entries and bind-account entries, a map of
 * bind-account listeners keyed by a state string, and one IFunction used to show the withdrawal
 * and game box screens. bindAccount and share either run the first entry whose scene or type
 * equals a nonzero value, or open a dialog listing every entry when that value is 0. Bind results
 * come back through onBindAccountSuc and onBindAccountFail, which find the listener by state, so
 * putBindAccountListener must be called with that state first. withdrawal and showGameBox need
 * setCurDownloadFunction to have been called, then show a loading dialog while a network chain
 * runs.
 */
package com.zenvovel.asdk.functionsdk.framework.function;

import android.app.Activity;
import android.widget.Toast;

import com.zenvovel.asdk.core.dialog.LoadingDialog;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.util.ToastHelper;
import com.zenvovel.asdk.functionsdk.framework.api.IFunction;
import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountListener;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.ui.BindAccountDialog;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.GameBoxHelper;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareItem;
import com.zenvovel.asdk.functionsdk.framework.function.share.ui.ShareDialog;
import com.zenvovel.asdk.functionsdk.framework.function.withdraw.WithdrawalHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionHelper {

    /**
     * Set through setCurDownloadFunction; while it is null, withdrawal and showGameBox only log
     * and return without showing any dialog.
     */
    private IFunction curDownloadFunction;
    private List<ShareItem> shareItems;
    private List<GridItem> bindAccountItems;
    /**
     * Keyed by the state string given to bindAccount; putting a second listener for the same state
     * replaces the first, since this is a HashMap.
     */
    private Map<String, BindAccountListener> bindAccountListenerMap;

    public FunctionHelper() {
        shareItems = new ArrayList<>();
        bindAccountItems = new ArrayList<>();
        bindAccountListenerMap = new HashMap<>();
    }

    /**
     * A scene of 0 lets the user pick from a dialog, and any other scene selects an item directly:
     * with items of scenes 1 and 3, scene 3 runs the second item's callback with state, while
     * scene 5 fails.
     */
    public void bindAccount(Activity activity, int scene, String state) {
        // The list is never null after the constructor, so this reports -1103 when nothing was
        // added; if no listener is registered for state, the failure is dropped.
        if (bindAccountItems == null || bindAccountItems.size() <= 0) {
            onBindAccountFail(state, scene, -1103,
                    "\u7ed1\u5b9a\u8d26\u53f7\u5931\u8d25\uff0c\u65e0\u7ed1\u5b9a\u6e20\u9053");
            return;
        }
        if (scene != 0) {
            boolean exist = false;
            // The break means only the first item with a matching scene runs, so the order of
            // addBindAccountItem calls decides which one wins.
            for (GridItem bindAccountItem : bindAccountItems) {
                if (scene == bindAccountItem.getScene()) {
                    exist = true;
                    bindAccountItem.executeCallback(state);
                    break;
                }
            }
            // A nonzero scene with no matching item fails with the same -1103 code and fixed
            // message as an empty list.
            if (!exist) {
                onBindAccountFail(state, scene, -1103,
                        "\u7ed1\u5b9a\u8d26\u53f7\u5931\u8d25\uff0c\u65e0\u7ed1\u5b9a\u6e20\u9053");
            }
        } else {
            new BindAccountDialog(activity, bindAccountItems)
                    .setState(state)
                    .show();
        }
    }

    /**
     * Registering before calling bindAccount with the same state lets even the immediate failures
     * from bindAccount reach this listener.
     */
    public void putBindAccountListener(String state, BindAccountListener bindAccountListener) {
        this.bindAccountListenerMap.put(state, bindAccountListener);
    }

    /**
     * The state carried by accountInfo selects the listener; with no listener for that state the
     * result is dropped and nothing is logged.
     */
    public void onBindAccountSuc(AccountInfo accountInfo) {
        BindAccountListener listener = bindAccountListenerMap.get(accountInfo.getState());
        if (listener != null) {
            LogUtils.d(accountInfo.toString());
            listener.onSuccess(accountInfo);
        }
    }

    /**
     * Scene, code and message are passed to the listener unchanged.
     */
    public void onBindAccountFail(String state, int scene, int code, String msg) {
        BindAccountListener listener = bindAccountListenerMap.get(state);
        if (listener != null) {
            listener.onFail(scene, code, msg);
        }
    }

    /**
     * Null is ignored and duplicates are kept.
     */
    public void addBindAccountItem(GridItem bindAccountItem) {
        if (bindAccountItem != null) {
            this.bindAccountItems.add(bindAccountItem);
        }
    }

    /**
     * A shareScene of 0 opens ShareDialog with every item; otherwise the first item whose type
     * equals shareScene runs. Unlike bindAccount, a nonzero scene with no match gives no callback
     * and no log.
     */
    public void share(Activity activity, ShareInfo shareInfo) {
        // With no items only an error is logged; shareInfo is not read and no dialog opens.
        if (shareItems == null || shareItems.size() <= 0) {
            LogUtils.e("shareItems is empty,return");
            return;
        }
        LogUtils.d("shareItems.size:" + shareItems.size());
        if (shareInfo.getShareScene() != 0) {
            for (ShareItem shareItem : shareItems) {
                if (shareInfo.getShareScene() == shareItem.getType()) {
                    shareItem.executeShare(shareInfo);
                    break;
                }
            }
        } else {
            new ShareDialog(activity, shareItems, shareInfo)
                    .show();
        }
    }

    public void withdrawal(Activity activity) {
        if (curDownloadFunction == null) {
            LogUtils.e("curDownloadFunction is null,return");
            return;
        }
        // The dialog is shown before the request starts, and both callbacks dismiss it, so it
        // covers the whole wait.
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        FunctionNetCallBack functionNetCallBack = new FunctionNetCallBack() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
                // The field is read when the callback runs, not when withdrawal was called, so a
                // later setCurDownloadFunction changes which IFunction is used.
                curDownloadFunction.showWithdrawal(activity);
            }

            @Override
            public void onFail(int code, String msg) {
                loadingDialog.dismiss();
                // On failure only msg is shown as a short toast through the main-thread helper;
                // code is not used.
                ToastHelper.updateTextOnMainThread(msg, Toast.LENGTH_SHORT);
            }
        };
        WithdrawalHelper.showWithdrawal(functionNetCallBack);
    }

    /**
     * Same pattern as withdrawal, with GameBoxHelper starting the chain and showGameBox called on
     * success.
     */
    public void showGameBox(Activity activity) {
        if (curDownloadFunction == null) {
            LogUtils.e("curDownloadFunction is null,return");
            return;
        }
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        FunctionNetCallBack functionNetCallBack = new FunctionNetCallBack() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
                curDownloadFunction.showGameBox(activity);
            }

            @Override
            public void onFail(int code, String msg) {
                loadingDialog.dismiss();
                ToastHelper.updateTextOnMainThread(msg, Toast.LENGTH_SHORT);
            }
        };
        GameBoxHelper.showGameBox(functionNetCallBack);
    }

    /**
     * Null is ignored; the order of adding decides which item wins when several share one type.
     */
    public void addShareItem(ShareItem shareItem) {
        if (shareItem != null) {
            this.shareItems.add(shareItem);
        }
    }

    public void setCurDownloadFunction(IFunction curDownloadFunction) {
        this.curDownloadFunction = curDownloadFunction;
    }

    /**
     * Empties both item lists only; registered listeners and curDownloadFunction stay in place.
     */
    public void clear() {
        shareItems.clear();
        bindAccountItems.clear();
    }
}
