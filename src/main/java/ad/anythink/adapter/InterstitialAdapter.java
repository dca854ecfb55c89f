/*
 * Wraps the SDK interstitial behind AdWrapperBase. with() creates an ATInterstitial for the
 * context and attaches the shared status listener plus an InterstitialListener tied to a
 * BaseInterstitialRequester; loadAd then loads into that object. showAd displays the ad only after
 * checking that the requester's context is a live Activity and, when asked, that the app is in the
 * foreground. Listener events drive the base-class flow: a load calls callbackAdLoadedAndShow, a
 * failure calls callbackAdLoadedFailedAndLoadNext, and a close calls callbackAdClosedAndShowNext.
 * When isAutoPreloadNext is set, each show starts a preload on a new requester.
 */
package ad.anythink.adapter;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.hekz.magnifyhelper.ad.core.builder.IAdBuilder;
import com.hekz.magnifyhelper.ad.core.builder.requester.BaseAdRequester;
import com.hekz.magnifyhelper.ad.core.builder.requester.BaseInterstitialRequester;
import com.hekz.magnifyhelper.ad.core.builder.requester.IAdRequester;
import com.hekz.magnifyhelper.ad.core.utils.Logger;
import com.hekz.magnifyhelper.ad.core.utils.SystemUtil;

import java.util.HashMap;
import java.util.List;

public class InterstitialAdapter extends AdWrapperBase {

    /**
     * Replaced by each with(); getInterstitial reuses it or creates one without listeners.
     */
    public ATInterstitial interstitial;

    static {
        // Decoded value is not kept
        StringDecoder.decode("", "");
    }

    public InterstitialAdapter(Context context, String placementId) {
        super(context, placementId, StringDecoder.decode("", ""));
    }

    @Override
    public IAdRequester with(Context reqContext) {
        Context context = reqContext == null ? this.mContext : reqContext;
        this.interstitial = new ATInterstitial(context, this.mPlacementId);
        interstitial.setAdSourceStatusListener(adSourceStatusListener);
        BaseInterstitialRequester requester = new BaseInterstitialRequester(context, this);
        this.interstitial.setAdListener(new InterstitialListener(requester));
        return requester;
    }

    @Override
    public boolean showAd(BaseAdRequester requester) {
        BaseInterstitialRequester interstitialRequester = (BaseInterstitialRequester) requester;
        // Showing needs an Activity, so a non-Activity context, null included, returns false
        // without showing.
        if (!(interstitialRequester.context instanceof Activity)) {
            Logger.d(formatLogMsg(StringDecoder.decode("", "")));
            return false;
        }
        // A destroyed or finishing Activity is refused before the SDK is asked to show.
        if (((Activity) interstitialRequester.context).isDestroyed()
                || ((Activity) interstitialRequester.context).isFinishing()) {
            Logger.d(formatLogMsg(StringDecoder.decode("", "")));
            return false;
        }
        // 是否检测用户正在使用
        if (interstitialRequester.foregroundCheck) {
            // Checked only when foregroundCheck is set; an app in the background returns false.
            if (!SystemUtil.isAppForeground(interstitialRequester.context, interstitialRequester.context.getPackageName())) {
                Logger.e(formatLogMsg(StringDecoder.decode("", "")));
                return false;
            }
        }
        Logger.i(formatLogMsg(StringDecoder.decode("", "") + getValidAdsInfo(interstitialRequester.context)));
        // 是否有多场景
        if (interstitialRequester.scenarioId != null)
            this.getInterstitial(interstitialRequester.context).show((Activity) interstitialRequester.context, interstitialRequester.scenarioId);
        else
            this.getInterstitial(interstitialRequester.context).show((Activity) interstitialRequester.context);
        // True means the show was requested; the actual display is reported through
        // onInterstitialAdShow.
        return true;
    }

    @Override
    public Object getOriginAd() {
        return this.getInterstitial(mContext);
    }

    @Override
    public boolean isLoading() {
        return this.getInterstitial(this.mContext).checkAdStatus().isLoading();
    }

    @Override
    public boolean isReady() {
        // Readiness comes from isAdReady, while isLoading reads checkAdStatus.
        boolean isReady = this.getInterstitial(this.mContext).isAdReady();
        Logger.i(this.formatLogMsg(StringDecoder.decode("", "") + isReady));
        return isReady;
    }

    public final ATInterstitial getInterstitial(Context reqContext) {
        if (this.interstitial == null) {
            this.interstitial = new ATInterstitial(reqContext, this.mPlacementId);
        }
        return this.interstitial;
    }

    @Override
    public void loadAd(BaseAdRequester requester) {
        BaseInterstitialRequester interstitialRequester = (BaseInterstitialRequester) requester;
        // With a request context the load receives that context; otherwise the no-argument load
        // runs on the object built from the adapter context.
        if (interstitialRequester.context != null)
            this.getInterstitial(interstitialRequester.context).load(interstitialRequester.context);
        else
            this.getInterstitial(mContext).load();
    }

    @Override
    public List<ATAdInfo> getValidAds(Context adContext) {
        return this.getInterstitial(adContext).checkValidAdCaches();
    }

    @Override
    public void setUserLocalInfo(String flowKey, String flowValue) {
        HashMap<String, Object> localMap = new HashMap<>();
        localMap.put(StringDecoder.decode("", ""), flowKey);
        localMap.put(StringDecoder.decode("", ""), flowValue);
        this.getInterstitial(this.mContext).setLocalExtra(localMap);
        Logger.i(formatLogMsg(StringDecoder.decode("", "") + flowKey));
    }

    @Override
    public IAdBuilder entryAdScenario(String scenario) {
        Logger.i(formatLogMsg(StringDecoder.decode("", "") + scenario));
        // A static call keyed by placement id, so it acts on the placement rather than on the
        // interstitial field.
        ATInterstitial.entryAdScenario(this.mPlacementId, scenario);
        return this;
    }

    public class InterstitialListener implements ATInterstitialExListener {
        public BaseInterstitialRequester requester;

        public InterstitialListener(BaseInterstitialRequester requester) {
            this.requester = requester;
        }

        @Override
        public void onInterstitialAdLoaded() {
            // This callback takes no requester, only a description of the valid caches.
            callbackAdLoadedAndShow(new String[]{getValidAdsInfo(this.requester.context)});
        }

        @Override
        public void onInterstitialAdLoadFail(AdError adError) {
            Logger.e(formatLogMsg(StringDecoder.decode("", "") + adError.getFullErrorInfo()));
            callbackAdLoadedFailedAndLoadNext();
        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            bindAdInfo(this.requester, entity);
            callbackAdClicked(this.requester);
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            bindAdInfo(this.requester, entity);
            callbackAdShowed(this.requester);
            if (isAutoPreloadNext) {
                // The next preload uses the adapter context when the requester context is null or
                // a destroyed Activity; for example, after the showing Activity is destroyed the
                // preload falls back to mContext.
                Context context = this.requester.context == null || (this.requester.context instanceof Activity) && ((Activity) this.requester.context).isDestroyed() ? mContext : this.requester.context;
                Logger.i(formatLogMsg(StringDecoder.decode("", "") + maxAdsNum));
                // A new requester each time keeps the preload separate from the request just
                // shown.
                preload(new BaseInterstitialRequester(context, InterstitialAdapter.this));
            }
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            bindAdInfo(this.requester, entity);
            // Ad info is bound first so the close-and-show-next flow sees the closed ad.
            callbackAdClosedAndShowNext(this.requester);
        }

        /**
         * Video, deeplink and download-confirm events are only logged.
         */
        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            Logger.e(formatLogMsg(StringDecoder.decode("", "") + adError.getFullErrorInfo()));
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo model) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        }
    }
}
