/*
 * Wraps the caller's reward video listener and adds tracking at three points. Play start, click
 * and play end each send an AdEventType.RewardVideoAd event to MiniGameTracker. Start and end also
 * fire the dedicated show and watch-complete tracker calls. Load, failure, reward and close
 * callbacks pass through untouched, and tracking always runs before forwarding.
 */
package com.zenvovel.asdk.minigame.ad.imp;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListener;
import com.zenvovel.asdk.minigame.MiniGameTracker;
import com.zenvovel.asdk.minigame.ad.common.AdEventType;

public class ARewardVideoAdListenerImp implements ARewardVideoAdListener {

    private ARewardVideoAdListener aRewardVideoAdListener;

    public ARewardVideoAdListenerImp(ARewardVideoAdListener aRewardVideoAdListener) {
        this.aRewardVideoAdListener = aRewardVideoAdListener;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        aRewardVideoAdListener.onRewardedVideoAdLoaded();
    }

    @Override
    public void onRewardedVideoAdFailed(AAdError aAdError) {
        aRewardVideoAdListener.onRewardedVideoAdFailed(aAdError);
    }

    @Override
    public void onRewardedVideoAdPlayStart(AAdInfo aAdInfo) {
        // One start callback gives the tracker two reports, the generic event and
        // onRewardVideoAdShow, each from its own toMap call; a null ad info sends null to both.
        MiniGameTracker.onAdEvent(AdEventType.RewardVideoAd.PLAY_START, aAdInfo != null ? aAdInfo.toMap() : null);
        MiniGameTracker.onRewardVideoAdShow(aAdInfo != null ? aAdInfo.toMap() : null);
        aRewardVideoAdListener.onRewardedVideoAdPlayStart(aAdInfo);
    }

    @Override
    public void onRewardedVideoAdPlayEnd(AAdInfo aAdInfo) {
        MiniGameTracker.onAdEvent(AdEventType.RewardVideoAd.PLAY_END, aAdInfo != null ? aAdInfo.toMap() : null);
        // Watch-complete is logged on play end, not on onReward below, which is forwarded without
        // tracking.
        MiniGameTracker.onRewardVideoAdWatchComplete(aAdInfo != null ? aAdInfo.toMap() : null);
        aRewardVideoAdListener.onRewardedVideoAdPlayEnd(aAdInfo);
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AAdError aAdError, AAdInfo aAdInfo) {
        aRewardVideoAdListener.onRewardedVideoAdPlayFailed(aAdError, aAdInfo);
    }

    @Override
    public void onReward(AAdInfo aAdInfo) {
        aRewardVideoAdListener.onReward(aAdInfo);
    }

    @Override
    public void onRewardedVideoAdClosed(AAdInfo aAdInfo) {
        aRewardVideoAdListener.onRewardedVideoAdClosed(aAdInfo);
    }

    @Override
    public void onRewardedVideoAdPlayClicked(AAdInfo aAdInfo) {
        MiniGameTracker.onAdEvent(AdEventType.RewardVideoAd.PLAY_CLICK, aAdInfo != null ? aAdInfo.toMap() : null);
        aRewardVideoAdListener.onRewardedVideoAdPlayClicked(aAdInfo);
    }
}
