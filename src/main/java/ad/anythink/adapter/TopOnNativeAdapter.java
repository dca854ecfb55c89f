/*
 * Adapts the AnyThink native ad SDK (ATNative) to the app's ad-builder and requester interfaces,
 * covering loading, queueing, showing and rendering. Each request is a NativeRequester placed in
 * the inherited requestQueue. requestAdshow queues it and tries to show at once; when showAd finds
 * no ad it starts loadAd, and networkListener later drains the queue from its head, showing ads
 * and running preload rounds. Ads pulled from the SDK wait in loadedAds, ordered by
 * EcpmComparator, and showAd always takes the first one. loadAd, showAd and setUserLocalInfo read
 * atNative directly, so with or getAtNative must have created it before they run.
 */
package ad.anythink.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.IATThirdPartyMaterial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.hekz.magnifyhelper.ad.core.builder.IAdBuilder;
import com.hekz.magnifyhelper.ad.core.builder.requester.BaseAdRequester;
import com.hekz.magnifyhelper.ad.core.builder.requester.BaseNativeAdRequester;
import com.hekz.magnifyhelper.ad.core.builder.requester.IAdRequester;
import com.hekz.magnifyhelper.ad.core.callbacks.OnNativeSelfRender;
import com.hekz.magnifyhelper.ad.core.callbacks.OnNativeSelfRender2;
import com.hekz.magnifyhelper.ad.core.utils.Logger;
import com.hekz.magnifyhelper.ad.topon.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherited members used here (requestQueue, mContext, mPlacementId, maxAdsNum, isAutoPreloadNext,
 * adSourceStatusListener and the callbackAd* methods) come from AdWrapperBase; this class adds
 * native-specific loading and view binding on top of them.
 */
public class TopOnNativeAdapter extends AdWrapperBase {

    /**
     * One SDK loader serves every requester of this adapter; with() replaces it on each call, so
     * the cache, status and local extras always belong to the most recently created instance.
     */
    public ATNative atNative;
    /**
     * Ads already taken out of the SDK but not yet shown; it is re-sorted with EcpmComparator
     * after every insert so that showAd, which removes index 0, takes the first ad in that order.
     */
    public List<NativeAd> loadedAds = new ArrayList<>();
    /**
     * Handed to every ATNative created here; both callbacks treat the request at the head of
     * requestQueue as the one the load belonged to.
     */
    public ATNativeNetworkListener networkListener = new ATNativeNetworkListener() {
        @Override
        public void onNativeAdLoaded() {
            // Holds the last polled requester that still had preload attempts left; only that one
            // is re-queued after the loop ends.
            NativeRequester preloadRequester = null;
            NativeRequester requester = (NativeRequester) requestQueue.peek();
            // Serves queued requesters head first: each is told a load happened, with the current
            // cache info, and those with showFlag get an ad shown. When showAd returns false it
            // has already issued a new loadAd, so the loop stops and leaves that requester at the
            // head for the next load callback.
            while (requester != null) {
                callbackAdLoaded(requester, new String[]{getValidAdsInfo(requester.context)});
                if (requester.showFlag) {
                    if (requester.context instanceof Activity) {
                        // A destroyed Activity cannot host the ad view, so the show is reported as
                        // failed and the requester is dropped below instead of being retried.
                        if (((Activity) requester.context).isDestroyed()) {
                            callbackAdShowFailed(requester);
                        } else if (!showAd(requester)) {
                            break;
                        }
                    } else if (!showAd(requester)) {
                        break;
                    }
                }
                // The requester leaves the queue in both branches; a reference is kept only when
                // preloadCount shows more preload rounds were asked for.
                if (requester.preloadCount > 0) {
                    preloadRequester = (NativeRequester) requestQueue.poll();
                } else {
                    requestQueue.poll();
                }
                requester = (NativeRequester) requestQueue.peek();
            }
            if (preloadRequester == null) {
                return;
            }
            // Example: preloadAdsNum 3, preloadCount 2 and one ad cached: the count drops to 1, 1
            // is below 3, so another round runs. With three ads cached the count is forced to 0
            // and preloading ends.
            Context preloadCtx = preloadRequester.context;
            int preloadAdsNum = getValidAds(preloadCtx).size();
            preloadRequester.preloadCount--;
            if (preloadAdsNum >= preloadRequester.preloadAdsNum) {
                preloadRequester.preloadCount = 0;
            }
            if (preloadRequester.preloadCount > 0) {
                Logger.i(formatLogMsg(StringDecoder.decode("", "") + preloadRequester.preloadCount));
                // Moves the SDK's current ad into loadedAds and re-sorts, so it stays available to
                // showAd while the next preload round is in flight.
                NativeAd nativeAd = atNative.getNativeAd();
                if (nativeAd != null) {
                    loadedAds.add(nativeAd);
                    Collections.sort(loadedAds, new EcpmComparator(TopOnNativeAdapter.this));
                }
                // Re-queues at the tail and starts the next round; its load callback comes back to
                // this listener and repeats the count check above.
                requestQueue.offer(preloadRequester);
                preload(preloadRequester);
            }
        }

        @Override
        public void onNativeAdLoadFail(AdError adError) {
            // A failure is charged to the head requester, whose preloadCount doubles as its
            // remaining attempt count.
            Logger.e(formatLogMsg(StringDecoder.decode("", "") + adError.getFullErrorInfo()));
            NativeRequester requester = (NativeRequester) requestQueue.peek();
            if (requester != null) {
                // Example: count 2 becomes 1, still positive, so it reloads and returns with the
                // requester still at the head; count 1 becomes 0, so it is removed and reported
                // failed. A count of 0 becomes -1 and fails at once.
                requester.preloadCount--;
                if (requester.preloadCount <= 0) {
                    requestQueue.poll();
                    callbackAdLoadFailed(requester);
                } else {
                    //仍有重试次数，重新加载
                    Logger.i(formatLogMsg(StringDecoder.decode("", "") + requester.preloadCount));
                    loadAd(requester);
                    return;
                }
            }
            // After the failed head is dropped, the next queued requester gets its own load so the
            // queue does not stall waiting for a callback that never comes.
            requester = (NativeRequester) requestQueue.peek();
            if (requester != null) {
                Logger.i(formatLogMsg(StringDecoder.decode("", "")));
                loadAd(requester);
            }
        }
    };

    //类加载时调用一次解码
    static {
        StringDecoder.decode("", "");
    }

    public TopOnNativeAdapter(Context context, String slot_id) {
        super(context, slot_id, StringDecoder.decode("", ""));
    }

    @Override
    public List<ATAdInfo> getValidAds(Context ctx) {
        List<ATAdInfo> list = new ArrayList<>();
        if (getAtNative(ctx).checkValidAdCaches() != null) {
            list.addAll(getAtNative(ctx).checkValidAdCaches());
        }
        for (NativeAd ad : loadedAds) {
            if (ad != null && ad.getAdInfo() != null) {
                list.add(ad.getAdInfo());
            }
        }
        Collections.sort(list, new Comparator<ATAdInfo>() {
            @Override
            public int compare(ATAdInfo lhs, ATAdInfo rhs) {
                // Returning -1 or 1 from the sign of the difference keeps small fractional gaps,
                // such as 1.5 against 1.2, ordered, where casting the difference to int would give
                // 0.
                if (lhs.getEcpm() - rhs.getEcpm() > 0) {
                    return -1;
                } else if (lhs.getEcpm() - rhs.getEcpm() < 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return list;
    }

    @Override
    public IAdBuilder entryAdScenario(String scenarioId) {
        Logger.i(formatLogMsg(StringDecoder.decode("", "") + scenarioId));
        ATNative.entryAdScenario(mPlacementId, scenarioId);
        return this;
    }

    @Override
    public Object getOriginAd() {
        return atNative;
    }

    /**
     * Sends per-request extras, then asks the SDK for an ad. The size pair goes in only when a
     * positive width was set; a height of zero or below becomes WRAP_CONTENT, so width 1080 and
     * height 0 send 1080 and -2. The show flag is always sent.
     */
    public void loadAd(NativeRequester requester) {
        int adViewWidth = requester.adViewWidth;
        int adViewHeight = requester.adViewHeight;
        Map<String, Object> localMap = new HashMap<>();
        if (adViewWidth > 0) {
            if (adViewHeight <= 0) {
                adViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            localMap.put(StringDecoder.decode("", ""), adViewWidth);
            localMap.put(StringDecoder.decode("", ""), adViewHeight);
            Logger.i(formatLogMsg(StringDecoder.decode("", "") + adViewWidth + StringDecoder.decode("", "") + adViewHeight));
        }
        localMap.put(StringDecoder.decode("", ""), requester.showFlag);
        atNative.setLocalExtra(localMap);

        // The context only matters when no ATNative exists yet, because getAtNative creates one
        // just in that case; otherwise the existing instance is used whichever context is passed.
        if (requester.context!=null){
            getAtNative(requester.context).makeAdRequest();
        }else{
            getAtNative(mContext).makeAdRequest();
        }
    }

    @Override
    public boolean isLoading() {
        // Reflects the current ATNative, which is created with mContext first if it does not
        // exist.
        return getAtNative(mContext).checkAdStatus().isLoading();
    }

    @Override
    public boolean isReady() {
        // Reads readiness from the current ATNative, created with mContext if absent, and logs it
        // before returning.
        boolean ready = getAtNative(mContext).checkAdStatus().isReady();
        Logger.i(formatLogMsg(StringDecoder.decode("", "") + ready));
        return ready;
    }

    /**
     * Returns true once an ad view has been placed in requester.adContainer; returns false after
     * starting a fresh load when no ad was available.
     */
    public boolean showAd(NativeRequester requester) {
        final Context ctx = requester.context;
        String adInfoKey = getValidAdsInfo(ctx);

        NativeAd nativeAd = null;
        // An empty scenario id takes the SDK's default ad; otherwise the ad for that scenario.
        // Either way it joins loadedAds, and the ad actually shown is whichever sorts first there,
        // which may be one fetched earlier.
        if (TextUtils.isEmpty(requester.scenarioId)) {
            nativeAd = atNative.getNativeAd();
        } else {
            nativeAd = atNative.getNativeAd(requester.scenarioId);
        }
        if (nativeAd != null) {
            loadedAds.add(nativeAd);
            Collections.sort(loadedAds, new EcpmComparator(this));
        }
        // nativeAd can still be null here only when the SDK returned nothing and loadedAds was
        // already empty.
        if (loadedAds.size() > 0) {
            nativeAd = loadedAds.remove(0);
        }
        if (nativeAd != null) {
            // The container is cleared and made visible before the new ad view is added, filling
            // its width and wrapping its height.
            final ATNativeAdView view = new ATNativeAdView(ctx);
            requester.adContainer.removeAllViews();
            requester.adContainer.setVisibility(View.VISIBLE);
            requester.adContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //监听广告交互
            final NativeAd finalNativeAd = nativeAd;
            finalNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    // Impression info is attached to the requester before the shown callback, so
                    // listeners see this ad's data.
                    bindAdInfo(requester, atAdInfo);
                    callbackAdShowed(requester);
                    // Auto preload uses the requester's context unless it is missing or a
                    // destroyed Activity, in which case mContext is used, and it runs only while
                    // fewer than maxAdsNum ads are cached.
                    if (isAutoPreloadNext) {
                        Context ctx = requester.context;
                        if (ctx == null || ((ctx instanceof Activity) && ((Activity) ctx).isDestroyed())) {
                            ctx = mContext;
                        }
                        if (getValidAds(ctx).size() < maxAdsNum) {
                            // The new requester copies the shown one's proxy and size; a maxAdsNum
                            // above 1 is passed on as the preload count.
                            NativeRequester preloadRequester = new NativeRequester(ctx, requester.requestProxy);
                            preloadRequester.size(requester.adViewWidth, requester.adViewHeight);
                            Logger.i(formatLogMsg(StringDecoder.decode("", "") + maxAdsNum));
                            if (maxAdsNum > 1) {
                                preloadRequester.preload(maxAdsNum);
                            } else {
                                preloadRequester.preload();
                            }
                        }
                    }
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    Logger.i(formatLogMsg(StringDecoder.decode("", "")));
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                    Logger.i(formatLogMsg(StringDecoder.decode("", "") + progress));
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    Logger.i(formatLogMsg(StringDecoder.decode("", "")));
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    // Click info is bound first so the click callback reports the clicked ad.
                    bindAdInfo(requester, atAdInfo);
                    callbackAdClicked(requester);
                }

                @Override
                public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean b) {
                    Logger.i(formatLogMsg(StringDecoder.decode("", "")));
                }
            });
            //监听广告不喜欢点击
            finalNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {

                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    Logger.i(formatLogMsg(StringDecoder.decode("", "")));
                    //移除广告view
                    if (atNativeAdView.getParent() != null) {
                        ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                        atNativeAdView.removeAllViews();
                    }
                    bindAdInfo(requester, atAdInfo);
                    callbackAdClosed(requester);
                }
            });
            Logger.i(formatLogMsg(StringDecoder.decode("", "") + adInfoKey));
            //判断是否是模版
            boolean isExpressAd = finalNativeAd.isNativeExpress();
            ATNativePrepareInfo nativePrepareInfo = null;
            if (isExpressAd) {
                //模版广告构造函数为renderAdContainer
                finalNativeAd.renderAdContainer(view, null);
            } else {
                //自渲染广告构造函数为ATNativePrepareInfo，view绑定信息
                nativePrepareInfo = new ATNativePrepareInfo();
                NativeSelfRenderHelper selfRenderHelper = new NativeSelfRenderHelper(requester.context, requester);
                //广告物料信息
                IATThirdPartyMaterial material = finalNativeAd.getAdMaterial();
                // Media height comes from the requester's adViewHeight: 0 becomes MATCH_PARENT and
                // other values pass through, while WRAP_CONTENT is kept when the helper has no
                // requester.
                int mediaHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                BaseNativeAdRequester helperRequester = selfRenderHelper.requester;
                if (helperRequester != null) {
                    mediaHeight = helperRequester.adViewHeight;
                    if (mediaHeight == 0) {
                        mediaHeight = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    selfRenderHelper.selfRender = helperRequester.selfRender;
                    selfRenderHelper.selfRender2 = helperRequester.selfRender2;
                }
                OnNativeSelfRender2 selfRender2 = selfRenderHelper.selfRender2;
                View resourceView;
                // Views come from one of three sources in this order: a ready view from
                // selfRender2, a layout id from selfRender, or the default layout.
                if (selfRender2 != null && selfRender2.layoutView() != null) {
                    //使用调用方提供的布局view
                    resourceView = selfRender2.layoutView();
                    TextView titleView = selfRender2.titleTextView();
                    TextView descView = selfRender2.decriptionTextView();
                    TextView ctaView = selfRender2.callToActionView();
                    TextView adFromView = selfRender2.AdFromTextView();
                    View closeView = selfRender2.closeView();
                    ViewGroup iconGroup = selfRender2.iconViewGroup();
                    ViewGroup mediaGroup = selfRender2.mediaViewGroup();
                    ViewGroup logoGroup = selfRender2.logoImageViewGroup();
                    String defCTAStr = selfRender2.getDefCTAStr();
                    String ctaStr = selfRender2.getCTAStr();
                    ArrayList<View> clickViews = new ArrayList<>();
                    // Text is replaced only when the material has some, leaving the layout's own
                    // text otherwise; the view is still registered and made clickable.
                    if (titleView != null) {
                        String title = material.getTitle();
                        if (!TextUtils.isEmpty(title)) {
                            titleView.setText(title);
                        }
                        nativePrepareInfo.setTitleView(titleView);
                        clickViews.add(titleView);
                    }
                    if (descView != null) {
                        String descriptionText = material.getDescriptionText();
                        if (!TextUtils.isEmpty(descriptionText)) {
                            descView.setText(descriptionText);
                        }
                        nativePrepareInfo.setDescView(descView);
                        clickViews.add(descView);
                    }
                    if (ctaView != null) {
                        // CTA text here: the caller's ctaStr wins, then the material text, then
                        // defCTAStr. Example: ctaStr empty, material "Install", default "Open"
                        // gives "Install". With all three empty the view is hidden.
                        String callToActionText = material.getCallToActionText();
                        if (TextUtils.isEmpty(callToActionText)) {
                            callToActionText = defCTAStr;
                        }
                        if (TextUtils.isEmpty(ctaStr)) {
                            ctaStr = callToActionText;
                        }
                        if (!TextUtils.isEmpty(ctaStr)) {
                            ctaView.setText(ctaStr);
                        } else {
                            ctaView.setVisibility(View.GONE);
                        }
                        nativePrepareInfo.setCtaView(ctaView);
                        clickViews.add(ctaView);
                    }
                    // Media falls back in order: the SDK media view, a VideoView for the video
                    // URL, an image from the main image URL, or the group is hidden.
                    if (mediaGroup != null) {
                        View adMediaView = material.getAdMediaView(mediaGroup);
                        if (adMediaView != null) {
                            // A view can have only one parent, so the media view is detached from
                            // any earlier container before it is added here.
                            if (adMediaView.getParent() != null) {
                                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
                            }
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mediaHeight);
                            params.gravity = Gravity.CENTER;
                            adMediaView.setLayoutParams(params);
                            mediaGroup.addView(adMediaView, params);
                            clickViews.add(adMediaView);
                        } else if (!TextUtils.isEmpty(material.getVideoUrl())) {
                            Context helperContext = selfRenderHelper.context;
                            String videoUrl = material.getVideoUrl();
                            // The video starts right away; the prepared listener receives the
                            // helper for the rest of playback setup.
                            VideoView videoView = new VideoView(helperContext);
                            videoView.setVideoURI(Uri.parse(videoUrl));
                            videoView.setOnPreparedListener(new MediaPreparedListener(selfRenderHelper));
                            videoView.start();
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mediaHeight);
                            params.gravity = Gravity.CENTER;
                            videoView.setLayoutParams(params);
                            mediaGroup.addView(videoView, params);
                            clickViews.add(videoView);
                        } else if (!TextUtils.isEmpty(material.getMainImageUrl())) {
                            ATNativeImageView mainImageView = new ATNativeImageView(selfRenderHelper.context);
                            mainImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            mainImageView.setImage(material.getMainImageUrl());
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mediaHeight);
                            params.gravity = Gravity.CENTER;
                            mainImageView.setLayoutParams(params);
                            mediaGroup.addView(mainImageView, params);
                            nativePrepareInfo.setMainImageView(mainImageView);
                            clickViews.add(mainImageView);
                        } else {
                            mediaGroup.setVisibility(View.GONE);
                        }
                    }
                    // The icon is the SDK's icon view if present, else an image loaded from the
                    // icon URL, else the group is hidden.
                    if (iconGroup != null) {
                        String iconImageUrl = material.getIconImageUrl();
                        View adIconView = material.getAdIconView();
                        ATNativeImageView iconImageView = new ATNativeImageView(selfRenderHelper.context);
                        if (adIconView != null) {
                            iconGroup.addView(adIconView);
                            nativePrepareInfo.setIconView(adIconView);
                            clickViews.add(adIconView);
                        } else if (!TextUtils.isEmpty(iconImageUrl)) {
                            iconGroup.addView(iconImageView);
                            iconImageView.setImage(iconImageUrl);
                            nativePrepareInfo.setIconView(iconImageView);
                            clickViews.add(iconImageView);
                        } else {
                            iconGroup.setVisibility(View.GONE);
                        }
                    }
                    // Caller-supplied extra views join the clickable set alongside the ad's own
                    // elements.
                    if (selfRender2.getExtClickabelViews() != null) {
                        clickViews.addAll(selfRender2.getExtClickabelViews());
                    }
                    // The source label is registered with the SDK but not added to the clickable
                    // views; it is hidden when the material has no source text.
                    if (adFromView != null) {
                        String adFrom = material.getAdFrom();
                        if (!TextUtils.isEmpty(adFrom)) {
                            adFromView.setText(adFrom);
                        } else {
                            adFromView.setVisibility(View.GONE);
                        }
                        nativePrepareInfo.setAdFromView(adFromView);
                    }
                    // The AdChoices image at 20x10 dp is preferred over the SDK logo view; with
                    // neither, the group is left as the layout has it.
                    if (logoGroup != null) {
                        String adChoiceIconUrl = material.getAdChoiceIconUrl();
                        View adLogoView = material.getAdLogoView();
                        if (!TextUtils.isEmpty(adChoiceIconUrl)) {
                            ATNativeImageView logoImageView = new ATNativeImageView(selfRenderHelper.context);
                            logoImageView.setImage(adChoiceIconUrl);
                            logoImageView.setLayoutParams(new FrameLayout.LayoutParams(selfRenderHelper.dp2px(selfRenderHelper.context, 20.0F), selfRenderHelper.dp2px(selfRenderHelper.context, 10.0F)));
                            logoGroup.setVisibility(View.VISIBLE);
                            logoGroup.addView(logoImageView);
                            nativePrepareInfo.setAdLogoView(logoImageView);
                        } else if (adLogoView != null) {
                            logoGroup.setVisibility(View.VISIBLE);
                            logoGroup.addView(adLogoView);
                            nativePrepareInfo.setAdLogoView(adLogoView);
                        }
                        // The choice view layout, 20x10 dp at the bottom right, is set whenever a
                        // logo group exists, whichever logo was used.
                        FrameLayout.LayoutParams choiceParams = new FrameLayout.LayoutParams(selfRenderHelper.dp2px(selfRenderHelper.context, 20.0F),
                                selfRenderHelper.dp2px(selfRenderHelper.context, 10.0F));
                        choiceParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                        nativePrepareInfo.setChoiceViewLayoutParams(choiceParams);
                    }
                    // The close view is handed to the SDK but kept out of the clickable list, so
                    // tapping it is not counted as an ad click.
                    if (closeView != null) {
                        nativePrepareInfo.setCloseView(closeView);
                    }
                    nativePrepareInfo.setClickViewList(clickViews);
                } else {
                    resourceView = null;
                }
                // Also reached when selfRender2 exists but returned no layout view, so the
                // id-based path takes over.
                if (resourceView == null) {
                    //使用布局id渲染，未指定时使用默认布局
                    OnNativeSelfRender selfRender = selfRenderHelper.selfRender;
                    // A layout id of 0 counts as not set and selects the module's default
                    // self-render layout.
                    int layoutId = selfRender != null && selfRender.layoutId() != 0 ? selfRender.layoutId() : R.layout.native_ad_self_render;
                    resourceView = LayoutInflater.from(selfRenderHelper.context).inflate(layoutId, null);
                    TextView adFromView;
                    FrameLayout iconLayout;
                    FrameLayout mediaLayout;
                    FrameLayout logoLayout;
                    TextView titleView;
                    TextView descView;
                    View closeView;
                    TextView ctaView;
                    String ctaStr;
                    List<View> extClickViews;
                    String defCTAStr;
                    // An id of 0 means the caller did not supply that element, so it stays null
                    // and the binding below skips it.
                    if (selfRender != null) {
                        if (selfRender.titleId() != 0) {
                            titleView = resourceView.findViewById(selfRender.titleId());
                        } else {
                            titleView = null;
                        }
                        if (selfRender.decriptionTextId() != 0) {
                            descView = resourceView.findViewById(selfRender.decriptionTextId());
                        } else {
                            descView = null;
                        }
                        if (selfRender.callToActionId() != 0) {
                            ctaView = resourceView.findViewById(selfRender.callToActionId());
                        } else {
                            ctaView = null;
                        }
                        ctaStr = selfRender.getCTAStr();
                        defCTAStr = selfRender.getDefCTAStr();
                        if (selfRender.sourceId() != 0) {
                            adFromView = resourceView.findViewById(selfRender.sourceId());
                        } else {
                            adFromView = null;
                        }
                        if (selfRender.iconImageId() != 0) {
                            iconLayout = resourceView.findViewById(selfRender.iconImageId());
                        } else {
                            iconLayout = null;
                        }
                        if (selfRender.mediaViewId() != 0) {
                            mediaLayout = resourceView.findViewById(selfRender.mediaViewId());
                        } else {
                            mediaLayout = null;
                        }
                        if (selfRender.logoImageId() != 0) {
                            logoLayout = resourceView.findViewById(selfRender.logoImageId());
                        } else {
                            logoLayout = null;
                        }
                        if (selfRender.closeId() != 0) {
                            closeView = resourceView.findViewById(selfRender.closeId());
                        } else {
                            closeView = null;
                        }
                        if (selfRender.getExtClickabelViewIds() != null && selfRender.getExtClickabelViewIds().length > 0) {
                            ArrayList<View> extViews = new ArrayList<>();
                            for (int viewId : selfRender.getExtClickabelViewIds()) {
                                if (viewId != 0) {
                                    extViews.add(resourceView.findViewById(viewId));
                                }
                            }
                            extClickViews = extViews;
                        } else {
                            extClickViews = null;
                        }
                    } else {
                        // Without any selfRender, all views come from the default layout's fixed
                        // ids and no caller CTA text applies.
                        titleView = resourceView.findViewById(R.id.native_ad_title);
                        descView = resourceView.findViewById(R.id.native_ad_desc);
                        ctaView = resourceView.findViewById(R.id.native_ad_cta);
                        adFromView = resourceView.findViewById(R.id.native_ad_from);
                        iconLayout = resourceView.findViewById(R.id.native_ad_icon);
                        mediaLayout = resourceView.findViewById(R.id.native_ad_media);
                        logoLayout = resourceView.findViewById(R.id.native_ad_logo);
                        closeView = resourceView.findViewById(R.id.native_ad_close);
                        extClickViews = null;
                        ctaStr = null;
                        defCTAStr = null;
                    }
                    ArrayList<View> clickViews = new ArrayList<>();
                    if (titleView != null) {
                        String title = material.getTitle();
                        if (!TextUtils.isEmpty(title)) {
                            titleView.setText(title);
                        }
                        nativePrepareInfo.setTitleView(titleView);
                        clickViews.add(titleView);
                    }
                    if (descView != null) {
                        String descriptionText = material.getDescriptionText();
                        if (!TextUtils.isEmpty(descriptionText)) {
                            descView.setText(descriptionText);
                        }
                        nativePrepareInfo.setDescView(descView);
                        clickViews.add(descView);
                    }
                    // Unlike the view-supplied path, the material CTA replaces defCTAStr here, and
                    // the caller's ctaStr still wins when non-empty; with selfRender absent both
                    // are null, so only the material text can show.
                    if (ctaView != null) {
                        String callToActionText = material.getCallToActionText();
                        if (!TextUtils.isEmpty(callToActionText)) {
                            defCTAStr = callToActionText;
                        }
                        if (TextUtils.isEmpty(ctaStr)) {
                            ctaStr = defCTAStr;
                        }
                        if (!TextUtils.isEmpty(ctaStr)) {
                            ctaView.setText(ctaStr);
                        } else {
                            ctaView.setVisibility(View.GONE);
                        }
                        nativePrepareInfo.setCtaView(ctaView);
                        clickViews.add(ctaView);
                    }
                    // Same media fallback as the view-supplied path: SDK view, video URL, main
                    // image, then hidden.
                    if (mediaLayout != null) {
                        View adMediaView = material.getAdMediaView(mediaLayout);
                        if (adMediaView != null) {
                            if (adMediaView.getParent() != null) {
                                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
                            }
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mediaHeight);
                            params.gravity = Gravity.CENTER;
                            adMediaView.setLayoutParams(params);
                            mediaLayout.addView(adMediaView, params);
                            clickViews.add(adMediaView);
                        } else if (!TextUtils.isEmpty(material.getVideoUrl())) {
                            Context helperContext = selfRenderHelper.context;
                            String videoUrl = material.getVideoUrl();
                            VideoView videoView = new VideoView(helperContext);
                            videoView.setVideoURI(Uri.parse(videoUrl));
                            videoView.setOnPreparedListener(new MediaPreparedListener(selfRenderHelper));
                            videoView.start();
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mediaHeight);
                            params.gravity = Gravity.CENTER;
                            videoView.setLayoutParams(params);
                            mediaLayout.addView(videoView, params);
                            clickViews.add(videoView);
                        } else if (!TextUtils.isEmpty(material.getMainImageUrl())) {
                            ATNativeImageView mainImageView = new ATNativeImageView(selfRenderHelper.context);
                            mainImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            mainImageView.setImage(material.getMainImageUrl());
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mediaHeight);
                            params.gravity = Gravity.CENTER;
                            mainImageView.setLayoutParams(params);
                            mediaLayout.addView(mainImageView, params);
                            nativePrepareInfo.setMainImageView(mainImageView);
                            clickViews.add(mainImageView);
                        } else {
                            mediaLayout.setVisibility(View.GONE);
                        }
                    }
                    // Same icon priority as above: SDK icon view, then icon URL, then hidden.
                    if (iconLayout != null) {
                        String iconImageUrl = material.getIconImageUrl();
                        View adIconView = material.getAdIconView();
                        ATNativeImageView iconImageView = new ATNativeImageView(selfRenderHelper.context);
                        if (adIconView != null) {
                            iconLayout.addView(adIconView);
                            nativePrepareInfo.setIconView(adIconView);
                            clickViews.add(adIconView);
                        } else if (!TextUtils.isEmpty(iconImageUrl)) {
                            iconLayout.addView(iconImageView);
                            iconImageView.setImage(iconImageUrl);
                            nativePrepareInfo.setIconView(iconImageView);
                            clickViews.add(iconImageView);
                        } else {
                            iconLayout.setVisibility(View.GONE);
                        }
                    }
                    if (extClickViews != null && extClickViews.size() > 0) {
                        clickViews.addAll(extClickViews);
                    }
                    if (adFromView != null) {
                        String adFrom = material.getAdFrom();
                        if (!TextUtils.isEmpty(adFrom)) {
                            adFromView.setText(adFrom);
                        } else {
                            adFromView.setVisibility(View.GONE);
                        }
                        nativePrepareInfo.setAdFromView(adFromView);
                    }
                    // Same logo rule as above: AdChoices image first, SDK logo view second.
                    if (logoLayout != null) {
                        String adChoiceIconUrl = material.getAdChoiceIconUrl();
                        View adLogoView = material.getAdLogoView();
                        if (!TextUtils.isEmpty(adChoiceIconUrl)) {
                            ATNativeImageView logoImageView = new ATNativeImageView(selfRenderHelper.context);
                            logoImageView.setImage(adChoiceIconUrl);
                            logoImageView.setLayoutParams(new FrameLayout.LayoutParams(selfRenderHelper.dp2px(selfRenderHelper.context, 20.0F), selfRenderHelper.dp2px(selfRenderHelper.context, 10.0F)));
                            logoLayout.setVisibility(View.VISIBLE);
                            logoLayout.addView(logoImageView);
                            nativePrepareInfo.setAdLogoView(logoImageView);
                        } else if (adLogoView != null) {
                            logoLayout.setVisibility(View.VISIBLE);
                            logoLayout.addView(adLogoView);
                            nativePrepareInfo.setAdLogoView(adLogoView);
                        }
                        FrameLayout.LayoutParams choiceParams = new FrameLayout.LayoutParams(selfRenderHelper.dp2px(selfRenderHelper.context, 20.0F),
                                selfRenderHelper.dp2px(selfRenderHelper.context, 10.0F));
                        choiceParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                        nativePrepareInfo.setChoiceViewLayoutParams(choiceParams);
                    }
                    if (closeView != null) {
                        nativePrepareInfo.setCloseView(closeView);
                    }
                    nativePrepareInfo.setClickViewList(clickViews);
                }
                // The assembled layout is rendered into the ad view before prepare is called with
                // the info that names its parts.
                finalNativeAd.renderAdContainer(view, resourceView);
            }
            //准备好构造view
            finalNativeAd.prepare(view, nativePrepareInfo);
            //customView回传渲染
            requester.nativeAd = nativeAd;
            requester.nativeAdView = view;
            return true;
        }
        // No ad anywhere: a fresh load starts, and the requester, still queued, is served by
        // networkListener when that load returns.
        Logger.i(formatLogMsg(StringDecoder.decode("", "")));
        loadAd(requester);
        return false;
    }

    /**
     * Creates the loader lazily with the given context only on the first call; later calls return
     * the existing instance and ignore the context.
     */
    public final ATNative getAtNative(Context context) {
        if (atNative == null) {
            atNative = new ATNative(context, mPlacementId, networkListener);
        }
        return atNative;
    }

    @Override
    public void requestAdshow(BaseAdRequester requester) {
        NativeRequester nativeRequester = (NativeRequester) requester;
        requestQueue.offer(nativeRequester);
        if (nativeRequester.showFlag) {
            if (showAd(nativeRequester)) {
                requestQueue.poll();
            }
        }
    }

    @Override
    public void setUserLocalInfo(String key, String info) {
        Map<String, Object> localMap = new HashMap<>();
        localMap.put(StringDecoder.decode("", ""), key);
        localMap.put(StringDecoder.decode("", ""), info);
        atNative.setLocalExtra(localMap);
        Logger.i(formatLogMsg(StringDecoder.decode("", "") + key));
    }

    @Override
    public boolean showAd(BaseAdRequester requester) {
        return showAd((NativeRequester) requester);
    }

    @Override
    public void loadAd(BaseAdRequester requester) {
        loadAd((NativeRequester) requester);
    }

    @Override
    public IAdRequester with(Context ctx) {
        Context context = ctx == null ? mContext : ctx;
        atNative = new ATNative(context, mPlacementId, networkListener);
        atNative.setAdSourceStatusListener(adSourceStatusListener);

        return new NativeRequester(context, this);
    }

    @Override
    public void requestAdshow(IAdRequester requester) {
        NativeRequester nativeRequester = (NativeRequester) requester;
        requestQueue.offer(nativeRequester);
        if (nativeRequester.showFlag) {
            if (showAd(nativeRequester)) {
                requestQueue.poll();
            }
        }
    }
}
