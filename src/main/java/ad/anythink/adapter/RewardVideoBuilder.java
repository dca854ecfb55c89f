/*
 * Adapts an ATRewardVideoAd from the ad SDK to the builder and requester framework that
 * AdWrapperBase belongs to. with() creates a fresh ad for a context, attaches the source-status
 * listener and a RewardListener bound to a new BaseRewardRequester, and returns that requester,
 * through which loadAd and showAd are later driven. SDK events reach RewardListener, which copies
 * the ad info into the requester with bindAdInfo and then calls the base-class callbacks for
 * shown, clicked, closed, loaded and failed, or onRewardEarned for rewards. The single
 * rewardVideoAd field is shared by every method and is created lazily by getOrCreateAd when with()
 * has not run.
 */
package ad.anythink.adapter;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.hekz.magnifyhelper.ad.core.builder.IAdBuilder;
import com.hekz.magnifyhelper.ad.core.builder.requester.BaseAdRequester;
import com.hekz.magnifyhelper.ad.core.builder.requester.BaseRewardRequester;
import com.hekz.magnifyhelper.ad.core.builder.requester.IAdRequester;
import com.hekz.magnifyhelper.ad.core.utils.Logger;
import com.hekz.magnifyhelper.ad.core.utils.SystemUtil;

import java.util.HashMap;
import java.util.List;

public class RewardVideoBuilder extends AdWrapperBase {
    /**
     * Shared ad instance: with() replaces it on every call, while getOrCreateAd only fills it when
     * it is null.
     */
    public ATRewardVideoAd rewardVideoAd;

    static {
        StringDecoder.decode("", "");
    }

    public RewardVideoBuilder(Context context, String placementId) {
        super(context, placementId, StringDecoder.decode("", ""));
    }

    @Override
    public List<ATAdInfo> getValidAds(Context context) {
        // Returns the SDK's cached, still valid ads; the context only matters if the ad has to be
        // created here.
        return getOrCreateAd(context).checkValidAdCaches();
    }

    @Override
    public IAdBuilder entryAdScenario(String sceneId) {
        Logger.i(formatLogMsg(StringDecoder.decode("", "") + sceneId));
        // Goes through the static SDK call with the placement id, so no ad instance is needed;
        // returning this lets calls be chained.
        ATRewardVideoAd.entryAdScenario(mPlacementId, sceneId);
        return this;
    }

    @Override
    public Object getOriginAd() {
        return getOrCreateAd(mContext);
    }

    /**
     * Reached from both onReward and onAgainReward, so a second reward after a replay also fires
     * callbackAdReward on the same requester; a null requester is ignored.
     */
    public void onRewardEarned(BaseRewardRequester requester) {
        Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        if (requester != null) {
            requester.callbackAdReward();
        }
    }

    @Override
    public boolean isLoading() {
        return getOrCreateAd(mContext).checkAdStatus().isLoading();
    }

    @Override
    public boolean isReady() {
        boolean adReady = getOrCreateAd(mContext).isAdReady();
        Logger.i(formatLogMsg(StringDecoder.decode("", "") + adReady));
        return adReady;
    }

    @Override
    public void loadAd(BaseAdRequester requester) {
        // The cast expects a BaseRewardRequester like the one built in with(); any other requester
        // type throws ClassCastException.
        BaseRewardRequester rewardRequester = (BaseRewardRequester) requester;
        // The requester's own context is passed to load when present; otherwise the builder's
        // mContext is used and the no-argument load is called.
        if (rewardRequester.context != null) {
            getOrCreateAd(rewardRequester.context).load(rewardRequester.context);
        } else {
            getOrCreateAd(mContext).load();
        }
    }

    /**
     * The context argument is used only when the ad is first created; later calls return the
     * existing instance whatever context they pass.
     */
    public final ATRewardVideoAd getOrCreateAd(Context context) {
        if (rewardVideoAd == null) {
            rewardVideoAd = new ATRewardVideoAd(context, mPlacementId);
        }
        return rewardVideoAd;
    }

    @Override
    public void setUserLocalInfo(String mediaId, String userId) {
        // Both ids go into one map handed to the current shared ad; an ad later created by with()
        // is a new instance and does not carry this map.
        HashMap<String, Object> localMap = new HashMap<>();
        localMap.put(StringDecoder.decode("", ""), mediaId);
        localMap.put(StringDecoder.decode("", ""), userId);
        getOrCreateAd(mContext).setLocalExtra(localMap);
        Logger.i(formatLogMsg(StringDecoder.decode("", "") + mediaId));
    }

    @Override
    public boolean showAd(BaseAdRequester requester) {
        // The ad is shown only when the requester's context is an Activity that is neither
        // destroyed nor finishing; every other case logs an error and returns false.
        BaseRewardRequester rewardRequester = (BaseRewardRequester) requester;
        if (rewardRequester.context instanceof Activity) {
            Activity activity = (Activity) rewardRequester.context;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                if (rewardRequester.foregroundCheck) { //若配置了前台检查，检查当前app是否在前台，
                    if (!SystemUtil.isAppForeground(rewardRequester.context, rewardRequester.context.getPackageName())) {
                        Logger.e(formatLogMsg(StringDecoder.decode("", "")));
                        return false;
                    }
                }
                Logger.i(formatLogMsg(StringDecoder.decode("", "") + getValidAdsInfo(rewardRequester.context)));
                // A non-null scenario id is passed to the SDK through the two-argument show;
                // otherwise the plain show is used.
                if (rewardRequester.scenarioId != null) {
                    getOrCreateAd(rewardRequester.context).show(activity, rewardRequester.scenarioId);
                } else {
                    getOrCreateAd(rewardRequester.context).show(activity);
                }
                // True only means show was requested; whether the ad actually played is reported
                // later through RewardListener.
                return true;
            } else {
                Logger.e(formatLogMsg(StringDecoder.decode("","")));
                return false;
            }
        }
        // Reached when the context is not an Activity, which includes a null context because
        // instanceof is false for null.
        Logger.e(formatLogMsg(StringDecoder.decode("","")));
        return false;
    }

    @Override
    public IAdRequester with(Context context) {
        // Always builds a new ad and drops the previous one, so the listener attached here reports
        // only to the requester returned below.
        rewardVideoAd = new ATRewardVideoAd(context, mPlacementId);
        rewardVideoAd.setAdSourceStatusListener(adSourceStatusListener);
        BaseRewardRequester requester = new BaseRewardRequester(context, this);
        rewardVideoAd.setAdListener(new RewardListener(requester));
        return requester;
    }

    /**
     * Each listener is tied to one requester; every event that carries ad info calls bindAdInfo
     * first, so the requester holds that info before any callback runs.
     */
    public class RewardListener implements ATRewardVideoExListener {
        public BaseRewardRequester requester;

        public RewardListener(BaseRewardRequester requester) {
            this.requester = requester;
        }

        @Override
        public void onReward(ATAdInfo atAdInfo) {
            bindAdInfo(requester, atAdInfo);
            onRewardEarned(requester);
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            //广告页展示
            bindAdInfo(requester, atAdInfo);
            callbackAdShowed(requester);

            // With auto preload on, the next load starts as soon as playback begins, using a new
            // requester built for this builder.
            if (isAutoPreloadNext) {
                Context context = requester.context;
                //Context为空或Activity已销毁时，预加载使用框架Context
                if (context == null || (context instanceof Activity && ((Activity) context).isDestroyed())) {
                    context = mContext;
                }
                // Logs maxAdsNum before the preload starts.
                Logger.i(formatLogMsg(StringDecoder.decode("", "") + maxAdsNum));
                preload(new BaseRewardRequester(context, RewardVideoBuilder.this));
            }
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            // Playback failures are only logged here; no callback reaches the requester.
            Logger.e(formatLogMsg(StringDecoder.decode("", "") + adError.getFullErrorInfo()));
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            //广告页关闭
            bindAdInfo(requester, atAdInfo);
            // A close both reports to the requester and hands over to the base class to show the
            // next ad.
            callbackAdClosedAndShowNext(requester);
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            //广告页点击
            bindAdInfo(requester, atAdInfo);
            callbackAdClicked(requester);
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            // The loaded event carries no ad info, so a one-element array holding the valid-ads
            // description for the requester's context is passed on.
            callbackAdLoadedAndShow(new String[]{getValidAdsInfo(requester.context)});
        }

        @Override
        public void onRewardedVideoAdFailed(AdError errorInfo) {
            Logger.e(formatLogMsg(StringDecoder.decode("", "") + errorInfo.getFullErrorInfo()));
            // After logging, the failure goes to the base class, which handles loading the next
            // ad.
            callbackAdLoadedFailedAndLoadNext();
        }

        @Override
        public void onAgainReward(ATAdInfo atAdInfo) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
            // A repeat reward binds the new ad info before the reward callback, just like
            // onReward.
            bindAdInfo(requester, atAdInfo);
            onRewardEarned(requester); //直接发送奖励
        }

        @Override
        public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
            Logger.e(formatLogMsg(StringDecoder.decode("", "") + adError.getFullErrorInfo()));
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        }

        /**
         * Deeplink and download-confirm events are only logged; the confirm info is not acted on.
         */
        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isDeeplinkSuccess) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        }
    }
}
