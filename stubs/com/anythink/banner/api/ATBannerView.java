// Stands in for TopOn's banner view: each load puts one blank placeholder in it, shown at once.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ATBannerView extends FrameLayout {
    private final ATAdInfo adInfo = new ATAdInfo();
    private String placementId;
    private ATBannerListener listener;
    private boolean loading;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Ignored in this stub, like setLocalExtra and setScenario.
     */
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setScenario(String scenario) {
    }

    /**
     * Unlike the SDK, this stub makes no ad request. On the next main-looper turn an empty
     * placement id fails; otherwise a blank placeholder fills the view and is reported as loaded
     * and shown.
     */
    public void loadAd() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (TextUtils.isEmpty(placementId)) {
                listener.onBannerFailed(new AdError("placement id is empty"));
                return;
            }
            View placeholder = new View(getContext());
            placeholder.setOnClickListener(v -> listener.onBannerClicked(adInfo));
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onBannerLoaded();
            listener.onBannerShow(adInfo);
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, getChildCount() > 0);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> ads = new ArrayList<>();
        if (getChildCount() > 0) {
            ads.add(adInfo);
        }
        return ads;
    }

    public void destroy() {
        removeAllViews();
    }
}
