// Stands in for TopOn's interstitial: one blank placeholder per load, over the activity; a tap clicks and closes it.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATPlaceholderAd;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATInterstitial extends ATPlaceholderAd {
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public static void entryAdScenario(String placementId, String scenario) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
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

    /**
     * Unlike the SDK, this stub needs no loaded ad and ignores the scenario: it lays a blank
     * placeholder over the activity and reports it as shown at once.
     */
    public void show(Activity activity, String scenario) {
        showPlaceholder(activity, null);
        listener.onInterstitialAdShow(adInfo);
    }

    @Override
    protected void onLoaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    @Override
    protected void onTapped() {
        listener.onInterstitialAdClicked(adInfo);
        listener.onInterstitialAdClose(adInfo);
    }
}
