/*
 * setParam registers this instance as the manager's current download function. The two show
 * methods then start an activity from the caller's activity: the withdrawal page, or a view intent
 * on the game box URL cached in FunctionCacheHelper.
 */
package com.zenvovel.asdk.functionsdk.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenvovel.asdk.functionsdk.download.withdrawal.WithdrawalActivity;
import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.functionsdk.framework.api.DefaultFunction;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;

import org.json.JSONObject;

/**
 * The function plugin that opens the pages the server readies: the withdrawal page and the game
 * box.
 */
public class DownloadFunction extends DefaultFunction {

    @Override
    public void setParam(JSONObject param) {
        FunctionPluginManager.getInstance().setCurDownloadFunction(this);
    }

    @Override
    public void showWithdrawal(Activity activity) {
        activity.startActivity(new Intent(activity, WithdrawalActivity.class));
    }

    @Override
    public void showGameBox(Activity activity) {
        // Uri.parse throws on a null URL, so the game box must be fetched and cached before this
        // call.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FunctionCacheHelper.getInstance().getGameBoxUrl())));
    }
}
