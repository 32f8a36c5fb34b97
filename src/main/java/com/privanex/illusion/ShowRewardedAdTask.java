/*
 * Runnable that shows a rewarded ad for the owner's activity. It prefers the loaded rewardedAd and
 * falls back to Unity Ads when unityRewardReady is set.
 */
package com.privanex.illusion;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

final class ShowRewardedAdTask implements Runnable
{
    final UiRefreshThread4 owner;

    ShowRewardedAdTask(UiRefreshThread4 uiRefreshThread4)
    {
        owner = uiRefreshThread4;
    }

    @Override
    public void run()
    {
        if (owner.activity.rewardedAd != null)
        {
            owner.activity.rewardedAd.show(owner.activity.gameActivity, new CircleImageOpener(this));
            // Either path resets adCooldownCounter and stamps lastAdTime in epoch milliseconds;
            // when neither ad is available nothing runs and both stay unchanged.
            owner.activity.adCooldownCounter = 0;
            owner.activity.lastAdTime = System.currentTimeMillis();
        }
        else if (owner.activity.unityRewardReady)
        {
            UnityAds.show(owner.activity.gameActivity, "rewardedVideo", new UnityAdsShowOptions(),
                    new AdsShowListener2(owner.activity));
            owner.activity.adCooldownCounter = 0;
            owner.activity.lastAdTime = System.currentTimeMillis();
        }
    }
}
