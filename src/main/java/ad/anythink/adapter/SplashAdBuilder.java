/*
 * Connects the AnyThink splash ad SDK to the helper library's builder interface. with() creates a
 * requester and a new ATSplashAd bound to a SplashAdListener. loadAd passes the requester's size
 * as local extras before loading, and showAd renders the ad into the requester's container.
 * Listener callbacks turn SDK events into base-class callbacks. While the activity is paused, both
 * a show request and a close event are parked in the pending fields and replayed by onResume.
 * Every method works on the one splashAd field, which each with() call replaces.
 */
package ad.anythink.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.hekz.magnifyhelper.ad.core.builder.IAdBuilder;
import com.hekz.magnifyhelper.ad.core.builder.requester.BaseAdRequester;
import com.hekz.magnifyhelper.ad.core.builder.requester.IAdRequester;
import com.hekz.magnifyhelper.ad.core.utils.Logger;
import com.hekz.magnifyhelper.ad.core.utils.SystemUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 开屏广告构建器
 */
public class SplashAdBuilder extends AdWrapperBase {

    /**
     * Created lazily without a listener by getOrCreateSplashAd, or replaced with a listener-bound
     * instance on every with() call.
     */
    public ATSplashAd splashAd;
    /**
     * Show request that arrived while paused; onResume replays it once and then clears it.
     */
    public SplashAdRequester pendingRequester;
    /**
     * Close event held back while paused; onResume delivers it, and a new showAd discards it.
     */
    public SplashAdRequester pendingClosedRequester;
    /**
     * Starts true; onPause clears it, and onResume and with() set it again.
     */
    public boolean resumed = true;

    static {
        // Result is discarded
        StringDecoder.decode("", "");
    }

    public SplashAdBuilder(Context context, String adUnitId) {
        super(context, adUnitId, StringDecoder.decode("", ""));
    }

    @Override
    public IAdBuilder entryAdScenario(String entryAdsScenario) {
        Logger.i(formatLogMsg(StringDecoder.decode("", "") + entryAdsScenario));
        ATSplashAd.entryAdScenario(mPlacementId, entryAdsScenario);
        return this;
    }

    @Override
    public Object getOriginAd() {
        return getOrCreateSplashAd(mContext);
    }

    @Override
    public List<ATAdInfo> getValidAds(Context context) {
        return getOrCreateSplashAd(context).checkValidAdCaches();
    }

    @Override
    public void callbackAdClosed(BaseAdRequester requester) {
        // A requester of another type throws ClassCastException here; a null requester is ignored
        // and no close is delivered.
        SplashAdRequester splashAdRequester = (SplashAdRequester) requester;
        if (splashAdRequester != null) {
            if (!resumed) {
                // Delivered later from onResume
                pendingClosedRequester = splashAdRequester;
            } else {
                // onAdDismiss stores the splash-eye ad, so it is shown only after a dismiss that
                // supplied one.
                if (SplashEyeHolder.splashEyeAd != null) {
                    try {
                        Context context = splashAdRequester.context;
                        // Needs the requester's context to be an Activity; any other context
                        // throws here, the catch logs it, and the close is still delivered below.
                        Activity activity = (Activity) context;
                        SplashEyeHelper helper = SplashEyeHelper.getInstance(context);
                        // Relies on showAd having cleared the container, so the rendered ad is
                        // child 0; an empty container gives null and the measuring that follows
                        // throws into the catch.
                        View adView = splashAdRequester.adContainer.getChildAt(0);
                        View decorView = activity.getWindow().getDecorView();
                        helper.targetView = adView;
                        adView.getLocationOnScreen(helper.location);
                        helper.targetWidth = adView.getWidth();
                        helper.targetHeight = adView.getHeight();
                        helper.screenWidth = decorView.getWidth();
                        helper.screenHeight = decorView.getHeight();
                        Logger.i(formatLogMsg(StringDecoder.decode("", "")));
                        IATSplashEyeAd splashEyeAd = SplashEyeHolder.splashEyeAd;
                        if (splashEyeAd != null) {
                            splashEyeAd.show(activity, null, new SplashEyeAnimator(this, activity));
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                // Runs whether the splash-eye step succeeded, threw, or was skipped.
                super.callbackAdClosed(splashAdRequester);
            }
        }
    }

    @Override
    public boolean isLoading() {
        return getOrCreateSplashAd(mContext).checkAdStatus().isLoading();
    }

    @Override
    public boolean isReady() {
        final boolean adReady = getOrCreateSplashAd(mContext).isAdReady();

        Logger.i(formatLogMsg(StringDecoder.decode("", "") + adReady));

        return adReady;
    }

    @Override
    public void setUserLocalInfo(String userId, String customData) {
        HashMap<String, Object> localExtra = new HashMap<>();
        localExtra.put(StringDecoder.decode("", ""), userId);
        localExtra.put(StringDecoder.decode("", ""), customData);
        getOrCreateSplashAd(mContext).setLocalExtra(localExtra);

        Logger.i(formatLogMsg(StringDecoder.decode("", "") + userId));
    }

    @Override
    public void loadAd(BaseAdRequester requester) {
        SplashAdRequester splashAdRequester = (SplashAdRequester) requester;
        // Falls back to the builder's context when the requester has none.
        Context context = splashAdRequester.context;
        if (context == null) {
            context = mContext;
        }
        final HashMap<String, Object> localExtra = new HashMap<>();
        localExtra.put(StringDecoder.decode("", ""), splashAdRequester.adViewWidth);
        localExtra.put(StringDecoder.decode("", ""), splashAdRequester.adViewHeight);
        // The size extras are set before loadAd so that this load request uses the requester's
        // width and height.
        getOrCreateSplashAd(context).setLocalExtra(localExtra);
        getOrCreateSplashAd(context).loadAd();
    }

    @Override
    public boolean showAd(BaseAdRequester requester) {
        return showAd((SplashAdRequester) requester);
    }

    public boolean showAd(SplashAdRequester splashAdRequester) {
        // Starting a new show drops any close event still parked from an earlier pause.
        pendingClosedRequester = null;

        final Context context = splashAdRequester.context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A dead activity fails at once, and nothing is parked for onResume.
            if (activity.isDestroyed() || activity.isFinishing()) {
                Logger.e(formatLogMsg(StringDecoder.decode("", "")));
                return false;
            }
            // The foreground check runs only when the requester asks for it.
            if (splashAdRequester.foregroundCheck && !SystemUtil.isAppForeground(splashAdRequester.context, splashAdRequester.context.getPackageName())) {
                Logger.e(formatLogMsg(StringDecoder.decode("", "")));
                return false;
            }
            if (resumed) {
                Logger.i(formatLogMsg(StringDecoder.decode("", "") + getValidAdsInfo(splashAdRequester.context)));
                // Clearing first makes the new ad view child 0 of the container, which
                // callbackAdClosed later reads.
                splashAdRequester.adContainer.removeAllViews();
                splashAdRequester.adContainer.setVisibility(View.VISIBLE);
                // A skip config from selfSkipView selects the show overload that takes a custom
                // skip view.
                if (splashAdRequester.skipInfo != null) {
                    getOrCreateSplashAd(splashAdRequester.context).show(activity, splashAdRequester.adContainer, splashAdRequester.skipInfo);
                } else {
                    getOrCreateSplashAd(splashAdRequester.context).show(activity, splashAdRequester.adContainer);
                }
                return true;
            } else {
                // Only one request is held; a second show while paused overwrites the first. This
                // call still returns false.
                pendingRequester = splashAdRequester;
                Logger.e(formatLogMsg(StringDecoder.decode("", "")));
            }
        } else {
            // Non-Activity contexts, including null, cannot show a splash ad and return false.
            Logger.e(formatLogMsg(StringDecoder.decode("", "")));
        }
        return false;
    }

    @Override
    public void onResume(Activity activity) {
        // Must be set before the replayed showAd, otherwise that call would park the request again
        // instead of showing it.
        resumed = true;
        if (pendingClosedRequester != null) {
            // The held close is delivered before any held show is replayed.
            super.callbackAdClosed(pendingClosedRequester);
            pendingClosedRequester = null;
        }
        if (pendingRequester != null) {
            showAd(pendingRequester);
            // Cleared after the replay; if the replayed show fails for another reason, the request
            // is lost.
            pendingRequester = null;
        }
    }

    @Override
    public void onPause(Activity activity) {
        resumed = false;
    }

    /**
     * 处理广告加载超时
     *
     * @param requester 广告请求器
     */
    public void handleLoadTimeout(SplashAdRequester requester) {
        Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        if (requester != null) {
            requester.callbackAdLoadTimeout();
        }
    }

    /**
     * 创建 Splash 广告
     *
     * @param context 上下文
     * @return SplashAd
     */
    public final ATSplashAd getOrCreateSplashAd(Context context) {
        // The context is used only on first creation; later calls return the existing instance
        // whatever context they pass.
        if (splashAd == null) {
            splashAd = new ATSplashAd(context, mPlacementId, null);
        }
        return splashAd;
    }

    @Override
    public IAdRequester with(Context context) {
        if (context == null) {
            context = mContext;
        }
        // Each new request starts out as resumed, whatever an earlier onPause set.
        resumed = true;

        SplashAdRequester splashAdRequester = new SplashAdRequester(context, this);
        // Picks the constructor: a positive timeout uses the timeout-and-config overload;
        // otherwise a non-empty config uses the config overload; otherwise the listener-only form
        // is used.
        if (splashAdRequester.fetchAdTimeout > 0) {
            splashAd = new ATSplashAd(context, mPlacementId, new SplashAdListener(splashAdRequester), splashAdRequester.fetchAdTimeout, splashAdRequester.defaultAdSourceConfig);
        } else if (!TextUtils.isEmpty(splashAdRequester.defaultAdSourceConfig)) {
            splashAd = new ATSplashAd(context, mPlacementId, new SplashAdListener(splashAdRequester), splashAdRequester.defaultAdSourceConfig);
        } else {
            splashAd = new ATSplashAd(context, mPlacementId, new SplashAdListener(splashAdRequester));
        }
        // The requester shares this instance so that its size() can put extras on the same ad.
        splashAdRequester.splashAd = splashAd;
        return splashAdRequester;
    }

    public class SplashAdListener implements ATSplashExListener {

        public SplashAdRequester requester;

        public SplashAdListener(SplashAdRequester requester) {
            this.requester = requester;
        }

        @Override
        public void onAdLoaded(boolean isTimeout) {
            callbackAdLoadedAndShow(new String[]{getValidAdsInfo(requester.context)});
        }

        @Override
        public void onNoAdError(AdError errorInfo) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "") + errorInfo.getFullErrorInfo()));
            callbackAdLoadedFailedAndLoadNext();
        }

        @Override
        public void onAdShow(ATAdInfo entity) {
            bindAdInfo(requester, entity);
            callbackAdShowed(requester);
            // A new requester is preloaded for the next show; the builder's context stands in when
            // the original is null or its activity is destroyed.
            if (isAutoPreloadNext) {
                Context context = requester.context;
                if (context == null || (context instanceof Activity && ((Activity) context).isDestroyed())) {
                    context = mContext;
                }
                Logger.i(formatLogMsg(StringDecoder.decode("", "") + maxAdsNum));
                preload(new SplashAdRequester(context, SplashAdBuilder.this));
            }
        }

        @Override
        public void onAdClick(ATAdInfo entity) {
            bindAdInfo(requester, entity);
            callbackAdClicked(requester);
        }

        @Override
        public void onAdDismiss(ATAdInfo entity, final ATSplashAdExtraInfo data) {
            // Stored before the close chain runs so that callbackAdClosed can find and show it.
            SplashEyeHolder.splashEyeAd = data.getAtSplashEyeAd();
            bindAdInfo(requester, entity);
            callbackAdClosedAndShowNext(requester);
        }

        @Override
        public void onAdLoadTimeout() {
            handleLoadTimeout(requester);
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean success) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        }
    }
}
