/*
 * Callbacks for a banner ad: load and load failure, then click, show, close and auto-refresh
 * results, with AAdInfo for shown-ad events and AAdError for failures.
 */
package com.zenvovel.asdk.adsdk.framework.banner;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

public interface ABannerListener {

    void onBannerLoaded();

    void onBannerFailed(AAdError error);

    void onBannerClicked(AAdInfo adInfo);

    void onBannerShow(AAdInfo adInfo);

    void onBannerClose(AAdInfo adInfo);

    void onBannerAutoRefreshed(AAdInfo adInfo);

    void onBannerAutoRefreshFail(AAdError error);
}
