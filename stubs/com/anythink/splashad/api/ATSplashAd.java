// Stands in for TopOn's splash ad: one blank placeholder per load, in the container; a tap clicks and dismisses it.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATPlaceholderAd;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd extends ATPlaceholderAd {
    private final ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener) {
        super(placementId);
        this.listener = listener;
    }

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this(context, placementId, listener);
    }

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, String defaultAdSourceConfig) {
        this(context, placementId, listener);
    }

    public static void entryAdScenario(String placementId, String scenario) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        loadPlaceholder();
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    public void show(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo) {
        showPlaceholder(activity, container);
        listener.onAdShow(adInfo);
    }

    @Override
    protected void onLoaded() {
        // isTimeout is always false, and the timeout given to a constructor is ignored, so no
        // timeout is ever reported here; TopOn reports a load that outlasts it.
        listener.onAdLoaded(false);
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onNoAdError(error);
    }

    @Override
    protected void onTapped() {
        listener.onAdClick(adInfo);
        listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo());
    }
}
