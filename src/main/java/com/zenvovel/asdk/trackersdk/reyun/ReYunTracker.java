/*
 * Forwards the SDK's lifecycle, account, payment and ad events to the ReYun Tracking SDK. setParam
 * stores the appKey and channelId that onApplicationOnCreate needs to initialize Tracking, so it
 * has to run first. Payment events divide the reported amount by 100, raise any positive result of
 * 1 or less to 1, and replace an empty order id or currency with placeholders. onCreate and
 * onDestroy share onCreateTime to report how long the activity was alive.
 */
package com.zenvovel.asdk.trackersdk.reyun;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.core.common.MapWrapper;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.trackersdk.framework.api.DefaultTracker;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkPaySuccess;
import com.reyun.tracking.sdk.Tracking;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 热云埋点上报
 */
public class ReYunTracker extends DefaultTracker {
    /** 打印Tag */
    private static final String TAG                     = "ReYunTracker";

    /** 埋点类名 */
    private              String className               = null;
    /** 热云分配appKey */
    private              String appKey                  = null;
    /** 热云渠道ID */
    private              String channelId               = null;

    /**
     * Written by onCreate and read by onDestroy; there is one value per tracker instance, so with
     * overlapping activities the latest onCreate wins.
     */
    private              long   onCreateTime;
    @Override
    public void setParam(JSONObject params) {
        if (null == params) {
            LogUtils.e("setParam,param is null return");
            return;
        }
        // optString returns an empty string for a missing key, so absent settings end up empty
        // rather than null.
        className = params.optString("className");
        appKey = params.optString("appKey");
        channelId = params.optString("channelId");

        LogUtils.d("setParam");
        super.setParam(params);
    }

    @Override
    public void onApplicationOnCreate(Application application) {
        if (null == application) {
            LogUtils.e("application is empty,return");
            return;
        } if (TextUtils.isEmpty(appKey)) {
            LogUtils.e("appKey is empty,return");
            return;
        } else {
            // 如果热云接入配置项渠道字段为空，程序中传入渠道统一为default
            if(TextUtils.isEmpty(channelId)){
                channelId = "default";
            }

            // Debug logging in Tracking follows the host app's log-debug flag.
            Tracking.setDebugMode(AppParamsHelper.getInstance().isLogDebug());
            Tracking.initWithKeyAndChannelId(application, appKey, channelId);
            LogUtils.d("onApplicationOnCreate,Tracking.initWithKeyAndChannelId");
        }
    }

    /**
     * 获取界面创建时间 create
     *
     * @param activity
     */

    @Override
    public void onCreate(Activity activity) {
        // Wall-clock time, so the duration in onDestroy shifts if the device clock changes in
        // between.
        onCreateTime = System.currentTimeMillis();
        LogUtils.d("onCreateTime:" + onCreateTime);
        super.onCreate(activity);
    }

    /**
     * 以界面创建到销毁的时长（秒）上报热云应用使用时长
     * @param activity
     */

    @Override
    public void onDestroy(Activity activity){
        long onDestroyTime = System.currentTimeMillis();
        // Integer division truncates to whole seconds: created at 10,000 ms and destroyed at
        // 71,900 ms gives 61,900 / 1000 = 61.
        long duration = (onDestroyTime - onCreateTime) / 1000L;
        Tracking.setAppDuration(duration);
        LogUtils.d("Tracking.setAppDuration:duration" + duration);
        super.onDestroy(activity);
    }

    /** 应用注册
     * @param data    用户上报参数
     */
    @Override
    public void onGameRegistration(EventData data) {
        if (null == data || null == data.getRoleInfo()) {
            LogUtils.e("eventData or roleInfo is null,return");
            return;
        } else {
            final String userId = data.getRoleInfo().getUserId();
            // The user id is passed as is; a null id is not filtered out here.
            Tracking.setRegisterWithAccountID(userId);
            LogUtils.d("onGameRegistration,Tracking.setRegisterWithAccountID");
        }
    }

    /** 用户进入
     * @param data    用户上报参数
     */
    @Override
    public void onEnterGame(EventData data) {
        if (null == data || null == data.getRoleInfo()) {
            LogUtils.e("eventData or roleInfo is null,return");
            return;
        } else {
            final String userId = data.getRoleInfo().getUserId();
            /** 设置登录成功后的接口 */
            Tracking.setLoginSuccessBusiness(userId);
            LogUtils.d("onEnterGame,Tracking.setLoginSuccessBusiness");
        }
    }

    /**
     * 游戏订单创建，支付之前
     * @param data    用户上报参数
     */
    @Override
    public void onPayRequest(EventData data) {
        if (null == data) {
            LogUtils.d("onPayRequest,eventData is null.return");
            return;
        }
        if (null == data.getEventParams()) {
            LogUtils.d("onPayRequest,eventData.eventParams is null.return");
            return;
        }
        // Integer division drops the fraction: 250 gives 2, 199 gives 1, 50 gives 0 and is raised
        // to 1, while 0 stays 0 because the raise needs payAmount above zero.
        int payAmount = MapWrapper.getInt("currency_amount", data.getEventParams());
        int amount = payAmount / 100;
        if (amount <= 1 && payAmount > 0) {
            amount = 1;
        }
        String cpOrderId = MapWrapper.getStr("cp_order_id", data.getEventParams());
        String currencyType = MapWrapper.getStr("currency_type", data.getEventParams());
        // TextUtils.isEmpty covers both null and empty, so setOrder gets a placeholder instead of
        // either.
        if (TextUtils.isEmpty(cpOrderId)) {
            cpOrderId = "default_order_id";
        }
        if (TextUtils.isEmpty(currencyType)) {
            currencyType = "default_CNY";
        }
        /**
         * 上报下单：订单号、币种、金额
         */
        Tracking.setOrder(cpOrderId, currencyType, amount);
        LogUtils.d("onPayRequest,amount:" + amount + ",cpOrderId:" + cpOrderId + ",currencyType:" + currencyType);
        super.onPayRequest(data);
    }

    /**
     * sdk透传支付成功上报热云
     * @param sdkReportData 透传支付成功上报参数
     */
    @Override
    public void onPaySuccessForSdk(List<SdkPaySuccess> sdkReportData) {
        // Each item has its own try, so an exception on one order is printed and the loop goes on
        // to the next.
        for (SdkPaySuccess item : sdkReportData) {
            try {
                int payAmount = item.getAmount();
                // Unlike onPayRequest this keeps the fraction: 250 gives 2.5, 50 gives 0.5 raised
                // to 1f, and 0 stays 0.
                float amount = (float) payAmount / 100;
                if (amount <= 1 && payAmount > 0) {
                    amount = 1f;
                }
                String cpOrderId = item.getCp_order_id();
                if (TextUtils.isEmpty(cpOrderId)) {
                    cpOrderId = "default_order_id";
                }
                String currencyType = item.getCurrency_code();
                if (TextUtils.isEmpty(currencyType)) {
                    currencyType = "default_CNY";
                }
                // The second argument is the constant "default" in both payment paths.
                Tracking.setPayment(cpOrderId, "default", currencyType, amount);
                LogUtils.d("onPaySuccessForSdk,Tracking.setPayment,amount:" + amount + ",orderId:" + cpOrderId + "currencyType:" + currencyType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 支付成功上报热云
     * @param eventData    用户上报参数
     */
    @Override
    public void onPaySuccess(EventData eventData) {
        // A null eventData throws inside the try and is only printed, so nothing is reported.
        try {
            int payAmount = MapWrapper.getInt("currency_amount", eventData.getEventParams());
            // Same float conversion as onPaySuccessForSdk, reading currency_amount, cp_order_id
            // and currency_type from the event params.
            float amount = (float) payAmount / 100;
            if (amount <= 1 && payAmount > 0) {
                amount = 1f;
            }
            String cpOrderId = MapWrapper.getStr("cp_order_id", eventData.getEventParams());
            if (TextUtils.isEmpty(cpOrderId)) {
                cpOrderId = "default_order_id";
            }
            String currencyType = MapWrapper.getStr("currency_type", eventData.getEventParams());
            if (TextUtils.isEmpty(currencyType)) {
                currencyType = "default_CNY";
            }
            Tracking.setPayment(cpOrderId, "default", currencyType, amount);
            LogUtils.d("onPaySuccess,Tracking.setPayment,amount:" + amount + ",orderId:" + cpOrderId + "currencyType:" + currencyType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告展示事件
     * @param mediationReportParams  视频信息
     */
    @Override
    public void onRewardVideoAdShow(Map<String, Object> mediationReportParams) {
        // networkFirmId and adSourceId are read as strings and passed through as platform and ad
        // id.
        String adPlatform = MapWrapper.getStr("networkFirmId", mediationReportParams);
        String adId = MapWrapper.getStr("adSourceId", mediationReportParams);
        Tracking.setAdShow(adPlatform, adId);
        LogUtils.d("Tracking.setAdShow,adPlatform" + adPlatform + ",adId" + adId);
        super.onRewardVideoAdShow(mediationReportParams);
    }

    /**
     * 上报广告点击事件
     * adPlatform: 广告平台
     * adId: 广告源id
     * @param mediationReportParams  视频信息
     */
    @Override
    public void onRewardVideoAdWatchComplete(Map<String, Object> mediationReportParams) {
        String adPlatform = MapWrapper.getStr("networkFirmId", mediationReportParams);
        String adId = MapWrapper.getStr("adSourceId", mediationReportParams);
        // A finished rewarded video is reported with Tracking.setAdClick, not as a separate
        // completion event.
        Tracking.setAdClick(adPlatform, adId);
        LogUtils.d("Tracking.setAdClick,adPlatform" + adPlatform + ",adId" + adId);
        super.onRewardVideoAdWatchComplete(mediationReportParams);
    }

    /**
     * 游戏退出
     */
    @Override
    public void onExit() {
        // Only Tracking.exitSdk runs here; the DefaultTracker onExit is not called.
        Tracking.exitSdk();
        LogUtils.d("onExit,Tracking.exitSdk");
    }

    @Override
    public void reportAdEvent(String eventType, Map<String, Object> params) {
        LogUtils.d(eventType);
        // The event type becomes the ReYun event name and the params map is passed as given.
        Tracking.setEvent(eventType, params);
    }
}
