// Stands in for the ad framework's show listener (reward video callers also hear the reward).
package com.hekz.magnifyhelper.ad.core.callbacks;

public interface OnAdShowCallback {
    void onAdShowed(AdInfo adInfo);

    void onAdShowFailed();

    void onAdClicked(AdInfo adInfo);

    void onAdClosed(AdInfo adInfo);

    default void onAdReward(AdInfo adInfo) {
    }
}
