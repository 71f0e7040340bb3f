package com.zenvovel.asdk.core.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenvovel.asdk.core.common.AppParamsHelper;

public class ToastHelper {

    /**
     * Safe to call from any thread: the toast is posted to the main looper.
     */
    public static void updateTextOnMainThread(final String text, final int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppParamsHelper.getInstance().getContext(), text, duration).show();
            }
        });
    }
}
