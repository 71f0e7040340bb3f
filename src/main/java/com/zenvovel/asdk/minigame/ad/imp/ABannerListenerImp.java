/*
 * Forwards every banner callback, including auto refresh success and failure, unchanged to the
 * listener given to the constructor, and adds no tracking. The wrapped listener must be non-null,
 * because each method calls it directly and would throw NullPointerException on the first
 * callback.
 */
package com.zenvovel.asdk.minigame.ad.imp;

import com.zenvovel.asdk.adsdk.framework.banner.ABannerListener;
import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

public class ABannerListenerImp implements ABannerListener {

    /**
     * Set only in the constructor; each callback below is delegated to it on the thread the
     * callback arrives on.
     */
    private ABannerListener aBannerListener;

    public ABannerListenerImp(ABannerListener aBannerListener){
        this.aBannerListener = aBannerListener;
    }

    @Override
    public void onBannerLoaded() {
        aBannerListener.onBannerLoaded();
    }

    @Override
    public void onBannerFailed(AAdError error) {
        aBannerListener.onBannerFailed(error);
    }

    @Override
    public void onBannerClicked(AAdInfo adInfo) {
        aBannerListener.onBannerClicked(adInfo);
    }

    @Override
    public void onBannerShow(AAdInfo adInfo) {
        aBannerListener.onBannerShow(adInfo);
    }

    @Override
    public void onBannerClose(AAdInfo adInfo) {
        aBannerListener.onBannerClose(adInfo);
    }

    @Override
    public void onBannerAutoRefreshed(AAdInfo adInfo) {
        aBannerListener.onBannerAutoRefreshed(adInfo);
    }

    @Override
    public void onBannerAutoRefreshFail(AAdError error) {
        aBannerListener.onBannerAutoRefreshFail(error);
    }
}
