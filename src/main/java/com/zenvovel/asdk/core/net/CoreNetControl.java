/*
 * post is the one request path: it puts the app id into the caller's map, then on a new thread
 * writes the map as JSON to serverUrl plus path, parses the reply and posts the outcome to the
 * main looper. init is post with an empty map and InitResult as the data type. Any exception,
 * whether from the network, a missing field or parsing, becomes code -1 with the exception's
 * message.
 */
package com.zenvovel.asdk.core.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.net.init.InitCallback;
import com.zenvovel.asdk.core.net.init.InitResult;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends SDK requests to the server URL of the app params. Every request is a JSON POST that
 * carries the app id; the reply is {"code":200,"msg":...,"data":{...}} on success.
 */
public class CoreNetControl {

    /**
     * Only this reply code reaches onSuccess; every other code, -1 included, goes to onFail with
     * the message.
     */
    private static final int CODE_SUCCESS = 200;
    private static final int CODE_NET_ERROR = -1;
    private static final Gson GSON = new Gson();

    public interface NetCallback<T> {
        void onSuccess(T data);

        void onFail(int code, String msg);
    }

    public static void init(InitCallback initCallback) {
        post("init", new HashMap<String, Object>(), InitResult.class, initCallback);
    }

    /**
     * Runs the request on its own thread; the callback runs on the main thread.
     */
    public static <T> void post(final String path, final Map<String, Object> params, final Class<T> dataType, final NetCallback<T> callback) {
        // This runs on the caller's thread and changes the caller's map, so an immutable map
        // throws here before any thread starts.
        params.put("app_id", AppParamsHelper.getInstance().getAppId());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                T data = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(AppParamsHelper.getInstance().getServerUrl() + path).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(GSON.toJson(params).getBytes(StandardCharsets.UTF_8));
                    }
                    JsonObject reply;
                    // HttpURLConnection throws here on a 4xx or 5xx status, so such replies
                    // surface as -1, not as a server code.
                    try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        reply = GSON.fromJson(in, JsonObject.class);
                    }
                    // A reply without code or msg throws here and is caught as -1.
                    code = reply.get("code").getAsInt();
                    msg = reply.get("msg").getAsString();
                    // Missing data gives a null T, which onSuccess still receives when code is
                    // 200.
                    data = GSON.fromJson(reply.get("data"), dataType);
                } catch (Exception e) {
                    code = CODE_NET_ERROR;
                    msg = String.valueOf(e.getMessage());
                }
                LogUtils.d(path + ",code:" + code + ",msg:" + msg);
                // These are copied into finals so the main-thread Runnable can capture them.
                final int resultCode = code;
                final String resultMsg = msg;
                final T resultData = data;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode == CODE_SUCCESS) {
                            callback.onSuccess(resultData);
                        } else {
                            callback.onFail(resultCode, resultMsg);
                        }
                    }
                });
            }
        }).start();
    }
}
