/*
 * Callbacks for a rewarded video: load outcome, play start, end and failure, the reward, close and
 * click. A play failure carries both the AAdError and the shown ad's AAdInfo.
 */
package com.zenvovel.asdk.adsdk.framework.rewardvideo;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

public interface ARewardVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AAdError aAdError);

    void onRewardedVideoAdPlayStart(AAdInfo aAdInfo);

    void onRewardedVideoAdPlayEnd(AAdInfo aAdInfo);

    void onRewardedVideoAdPlayFailed(AAdError aAdError, AAdInfo aAdInfo);

    void onReward(AAdInfo aAdInfo);

    void onRewardedVideoAdClosed(AAdInfo aAdInfo);

    void onRewardedVideoAdPlayClicked(AAdInfo aAdInfo);
}
