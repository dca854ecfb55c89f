/*
 * Adapts the SDK banner view to the AdWrapperBase interface. with() builds a fresh ATBannerView
 * for a context, attaches the shared adSourceStatusListener and a BannerListener bound to a new
 * BannerRequester, and stores the view in bannerView. Later queries such as readiness, caches,
 * local extra and scenario go through getBannerView, which reuses that field. Loading is tied to
 * showing: showBanner places the view in the requester's container and starts its load in the same
 * call. SDK events reach the base-class callbacks with ad info bound to the requester.
 */
package ad.anythink.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.hekz.magnifyhelper.ad.core.builder.IAdBuilder;
import com.hekz.magnifyhelper.ad.core.builder.requester.BaseAdRequester;
import com.hekz.magnifyhelper.ad.core.builder.requester.IAdRequester;
import com.hekz.magnifyhelper.ad.core.utils.Logger;

import java.util.HashMap;
import java.util.List;

public class BannerAdapter extends AdWrapperBase {

    /**
     * Shared by with(), getBannerView and showBanner; each with() call replaces it, so status
     * queries follow the most recently created view.
     */
    public ATBannerView bannerView;

    static {
        // Decoded value is not kept
        StringDecoder.decode("", "");
    }

    public BannerAdapter(Context context, String placementId) {
        super(context, placementId, StringDecoder.decode("", ""));
    }

    @Override
    public IAdRequester with(Context reqContext) {
        // A null request context falls back to the adapter's own context.
        Context context = reqContext == null ? this.mContext : reqContext;
        this.bannerView = new ATBannerView(context);
        this.bannerView.setPlacementId(this.mPlacementId);
        this.bannerView.setAdSourceStatusListener(adSourceStatusListener);
        // The requester keeps the same view instance, so showBanner works on this object rather
        // than fetching another.
        BannerRequester requester = new BannerRequester(context, this, this.bannerView);
        // The listener is built after the requester because it reports every event against that
        // requester.
        this.bannerView.setBannerAdListener(new BannerListener(requester));
        return requester;
    }

    @Override
    public boolean showAd(BaseAdRequester requester) {
        // Only a BannerRequester, as made by with(), is accepted; any other subtype throws
        // ClassCastException.
        return this.showBanner((BannerRequester) requester);
    }

    @Override
    public Object getOriginAd() {
        return this.getBannerView(this.mContext);
    }

    @Override
    public boolean isLoading() {
        // If with() never ran, getBannerView creates a new view here that has no listeners
        // attached.
        return this.getBannerView(this.mContext).checkAdStatus().isLoading();
    }

    @Override
    public boolean isReady() {
        boolean isReady = this.getBannerView(this.mContext).checkAdStatus().isReady();
        Logger.i(this.formatLogMsg(StringDecoder.decode("", "") + isReady));
        return isReady;
    }

    /**
     * Creates a view only when the field is null, so reqContext matters only on that first call
     * and later contexts are ignored.
     */
    public final ATBannerView getBannerView(Context reqContext) {
        if (this.bannerView == null) {
            this.bannerView = new ATBannerView(reqContext);
            this.bannerView.setPlacementId(this.mPlacementId);
        }
        return this.bannerView;
    }

    @Override
    public void requestAdshow(BaseAdRequester requester) {
        this.showBanner((BannerRequester) requester);
    }

    public boolean showBanner(final BannerRequester requester) {

        // Requesters made by with() already carry a view; this covers one whose view is still
        // null.
        if (requester.bannerView == null) {
            Context context = requester.context;
            context = context == null ? this.mContext : context;
            requester.bannerView = this.getBannerView(context);
        }
        // Full width and content height, typed for a FrameLayout parent.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        requester.bannerView.setLayoutParams(layoutParams);
        // View changes must run on the UI thread; with an Activity context they are posted through
        // runOnUiThread, otherwise they run directly on the calling thread.
        if (requester.context instanceof Activity) {
            ((Activity) requester.context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Removing earlier children first keeps repeated shows in the same container
                    // from stacking views.
                    requester.adContainer.removeAllViews();
                    requester.adContainer.setVisibility(View.VISIBLE);
                    requester.adContainer.addView(requester.bannerView);
                }
            });
        } else {
            requester.adContainer.removeAllViews();
            requester.adContainer.setVisibility(View.VISIBLE);
            requester.adContainer.addView(requester.bannerView);
        }
        Context context = requester.context;
        Logger.i(formatLogMsg(StringDecoder.decode("", "") + getValidAdsInfo(context)));
        // The load starts on each show and its result arrives through BannerListener; true means
        // only that the request was issued.
        requester.bannerView.loadAd();
        return true;
    }

    /**
     * Does nothing, since banners load inside showBanner.
     */
    @Override
    public void loadAd(BaseAdRequester requester) {
    }

    @Override
    public List<ATAdInfo> getValidAds(Context adContext) {
        // Asks the SDK for the cached ads currently usable on the shared view.
        return this.getBannerView(adContext).checkValidAdCaches();
    }

    @Override
    public void preload(BaseAdRequester requester) {
        Logger.w(this.formatLogMsg(StringDecoder.decode("", "")));
    }

    @Override
    public void preload(IAdRequester requester) {
        Logger.w(this.formatLogMsg(StringDecoder.decode("", "")));
    }

    @Override
    public void requestAdshow(IAdRequester requester) {
        this.showBanner((BannerRequester) requester);
    }

    @Override
    public void setUserLocalInfo(String flowKey, String flowValue) {
        // Built fresh on each call, holding just the flow key and value under two fixed keys.
        HashMap<String, Object> localMap = new HashMap<>();
        localMap.put(StringDecoder.decode("", ""), flowKey);
        localMap.put(StringDecoder.decode("", ""), flowValue);
        this.getBannerView(this.mContext).setLocalExtra(localMap);
        Logger.i(formatLogMsg(StringDecoder.decode("", "") + flowKey));
    }

    @Override
    public IAdBuilder entryAdScenario(String scenario) {
        Logger.i(formatLogMsg(StringDecoder.decode("", "") + scenario));
        // The scenario is set on the view object itself, so it applies to whichever view
        // getBannerView returns.
        this.getBannerView(this.mContext).setScenario(scenario);
        return this;
    }

    // Only logs a warning; the setting is ignored
    @Override
    public IAdBuilder setAutoPreloadNext(boolean auto, int preloadNum) {
        Logger.w(this.formatLogMsg(StringDecoder.decode("", "")));
        return this;
    }

    /**
     * Turns SDK banner events into base-class callbacks for one requester; bindAdInfo runs before
     * each show, click and close callback so those callbacks see that event's ad info.
     */
    public class BannerListener implements ATBannerListener {
        public BannerRequester requester;

        public BannerListener(BannerRequester requester) {
            this.requester = requester;
        }

        @Override
        public void onBannerLoaded() {
            // Passes a one-element array describing the valid caches at the moment of loading.
            callbackAdLoaded(this.requester, new String[]{getValidAdsInfo(this.requester.context)});
        }

        @Override
        public void onBannerFailed(AdError adError) {
            Logger.e(formatLogMsg(StringDecoder.decode("", "") + adError.getFullErrorInfo()));
            // The failure is logged and reported once; no retry starts here.
            callbackAdLoadFailed(this.requester);
        }

        @Override
        public void onBannerClicked(ATAdInfo entity) {
            bindAdInfo(this.requester, entity);
            callbackAdClicked(this.requester);
        }

        @Override
        public void onBannerShow(ATAdInfo entity) {
            bindAdInfo(this.requester, entity);
            callbackAdShowed(this.requester);
        }

        @Override
        public void onBannerClose(ATAdInfo entity) {
            bindAdInfo(this.requester, entity);
            callbackAdClosed(this.requester);
        }

        /**
         * Auto-refresh success and failure are only logged and fire no callbacks.
         */
        @Override
        public void onBannerAutoRefreshed(ATAdInfo entity) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        }

        @Override
        public void onBannerAutoRefreshFail(AdError adError) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "") + adError.getFullErrorInfo()));
        }
    }

}
