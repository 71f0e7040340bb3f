/*
 * A lazily built singleton that keeps the InitResult of a successful init; each setInitSuc call
 * replaces the one held before.
 */
package com.zenvovel.asdk.core.common;

import com.zenvovel.asdk.core.net.init.InitResult;

public class CoreCacheHelper {

    private InitResult initResult;

    private static class CoreCacheHelperHolder {
        private final static CoreCacheHelper instance = new CoreCacheHelper();
    }

    private CoreCacheHelper() {
    }

    public static CoreCacheHelper getInstance() {
        return CoreCacheHelperHolder.instance;
    }

    public void setInitSuc(InitResult initResult) {
        this.initResult = initResult;
    }
}
