// Stand-in for the AdMob SDK (an ad service, not rebuilt): only what com.calbero.sdk calls.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public void onRewardedAdClosed() {}

    public void onUserEarnedReward(RewardItem reward) {}
}
