// Stands in for TopOn's full-screen ad formats (a helper of this stand-in): one blank placeholder per load; a tap on it is the click and the close.
package com.anythink.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ATPlaceholderAd {
    protected final ATAdInfo adInfo = new ATAdInfo();
    private final String placementId;
    private boolean loading;
    private boolean ready;

    protected ATPlaceholderAd(String placementId) {
        this.placementId = placementId;
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    /** Taps on the shown placeholder: reports the click and the close. */
    protected abstract void onTapped();

    /** Loads on the main thread; like the real SDK, an empty placement id fails. */
    protected void loadPlaceholder() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (TextUtils.isEmpty(placementId)) {
                onLoadFailed(new AdError("placement id is empty"));
                return;
            }
            ready = true;
            onLoaded();
        });
    }

    /** Puts the placeholder into container, or over the activity when there is none. */
    protected void showPlaceholder(Activity activity, ViewGroup container) {
        ready = false;
        View placeholder = new View(activity);
        placeholder.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            onTapped();
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (container != null) {
            container.addView(placeholder, params);
        } else {
            activity.addContentView(placeholder, params);
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, ready);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> ads = new ArrayList<>();
        if (ready) {
            ads.add(adInfo);
        }
        return ads;
    }
}
