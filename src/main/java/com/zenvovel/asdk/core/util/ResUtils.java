package com.zenvovel.asdk.core.util;

import android.content.Context;

import com.zenvovel.asdk.core.common.AppParamsHelper;

public class ResUtils {

    /**
     * The app's resource id for name and type, or 0 when there is none.
     */
    public static int getIdentifier(String name, String type) {
        Context context = AppParamsHelper.getInstance().getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
