// Stands in for TopOn's reward video: one blank placeholder per load; a tap clicks, rewards and closes it.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATPlaceholderAd;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd extends ATPlaceholderAd {
    private ATRewardVideoExListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public static void entryAdScenario(String placementId, String scenario) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        load(null);
    }

    public void load(Context context) {
        loadPlaceholder();
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, String scenario) {
        showPlaceholder(activity, null);
        listener.onRewardedVideoAdPlayStart(adInfo);
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    /**
     * onRewardedVideoAdPlayEnd is never called here, whereas TopOn calls it when the video
     * finishes playing.
     */
    @Override
    protected void onTapped() {
        listener.onRewardedVideoAdPlayClicked(adInfo);
        listener.onReward(adInfo);
        listener.onRewardedVideoAdClosed(adInfo);
    }
}
