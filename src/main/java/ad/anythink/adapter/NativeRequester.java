/*
 * Holds a loaded native ad and the view it was rendered into. Pause, resume and destroy reach the
 * ad only when it is set, clear needs both ad and view, and showing is refused without a
 * container.
 */
package ad.anythink.adapter;

import android.content.Context;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.hekz.magnifyhelper.ad.core.builder.IRequestProxy;
import com.hekz.magnifyhelper.ad.core.builder.requester.BaseNativeAdRequester;

public class NativeRequester extends BaseNativeAdRequester {

    public NativeAd nativeAd;
    public int preloadCount;
    public ATNativeAdView nativeAdView;

    public NativeRequester(Context context, IRequestProxy proxy) {
        super(context, proxy);
    }

    @Override
    public void requestAdshow() {
        // Fails fast with NullPointerException before the base show logic runs when no container
        // is set.
        if (this.adContainer == null)
            throw new NullPointerException(StringDecoder.decode("", ""));
        super.requestAdshow();
    }

    @Override
    public void preload(int preloadAdsNum) {
        super.preload(preloadAdsNum);
        // Reads preloadAdsNum after super.preload runs, so preloadCount holds whatever value that
        // call left.
        this.preloadCount = this.preloadAdsNum;
    }

    @Override
    public void onPause() {
        if (this.nativeAd != null) {
            this.nativeAd.onPause();
        }
    }

    @Override
    public void onResume() {
        if (this.nativeAd != null) {
            this.nativeAd.onResume();
        }
    }

    @Override
    public void clear() {
        // The SDK clear takes the view, so both the ad and the view must be present.
        if (this.nativeAd != null && this.nativeAdView != null) {
            this.nativeAd.clear(this.nativeAdView);
        }
    }

    @Override
    public void destroy() {
        if (this.nativeAd != null) {
            this.nativeAd.destory();
        }
    }
}
