// Stands in for TopOn's native loader: each request caches one placeholder native ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ATNative {
    private final LinkedList<NativeAd> cache = new LinkedList<>();
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private int loading;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenario) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * Loading here never reaches an ad network: on the next main-looper turn it queues one
     * placeholder ad, and it fails only on an empty placement id.
     */
    public void makeAdRequest() {
        loading++;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading--;
            if (TextUtils.isEmpty(placementId)) {
                listener.onNativeAdLoadFail(new AdError("placement id is empty"));
                return;
            }
            cache.add(new NativeAd(context));
            listener.onNativeAdLoaded();
        });
    }

    public NativeAd getNativeAd() {
        return cache.poll();
    }

    public NativeAd getNativeAd(String scenario) {
        return cache.poll();
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> ads = new ArrayList<>();
        for (NativeAd ad : cache) {
            ads.add(ad.getAdInfo());
        }
        return ads;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading > 0, !cache.isEmpty());
    }
}
