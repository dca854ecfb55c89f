// Stands in for TopOn's native ad: self-render, empty material but the blank placeholder as media; taps are clicks.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.IATThirdPartyMaterial;

public class NativeAd {
    private final ATAdInfo adInfo = new ATAdInfo();
    private final View placeholder;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(Context context) {
        placeholder = new View(context);
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * This is always false here, whereas TopOn answers according to the ad source that filled the
     * ad.
     */
    public boolean isNativeExpress() {
        return false;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public IATThirdPartyMaterial getAdMaterial() {
        return new IATThirdPartyMaterial() {
            public String getTitle() { return null; }
            public String getDescriptionText() { return null; }
            public String getCallToActionText() { return null; }
            public View getAdMediaView(ViewGroup parent) { return placeholder; }
            public String getVideoUrl() { return null; }
            public String getMainImageUrl() { return null; }
            public String getIconImageUrl() { return null; }
            public View getAdIconView() { return null; }
            public String getAdFrom() { return null; }
            public String getAdChoiceIconUrl() { return null; }
            public View getAdLogoView() { return null; }
        };
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.addView(selfRenderView);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo info) {
        for (View clickView : info.clickViews) {
            clickView.setOnClickListener(v -> eventListener.onAdClicked(view, adInfo));
        }
        if (info.closeView != null) {
            info.closeView.setOnClickListener(v -> dislikeListener.onAdCloseButtonClick(view, adInfo));
        }
        // The impression is reported at once in prepare, whether or not the view is on screen;
        // TopOn reports it when the ad is actually shown.
        eventListener.onAdImpressed(view, adInfo);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void clear(ATNativeAdView view) {
        view.removeAllViews();
    }

    public void destory() {
    }
}
