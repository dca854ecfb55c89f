// Stands in for the ad framework's builder base: a queue of requesters, served in turn, and their callbacks.
package com.hekz.magnifyhelper.ad.core.builder;

import android.app.Activity;
import android.content.Context;

import com.hekz.magnifyhelper.ad.core.builder.requester.BaseAdRequester;
import com.hekz.magnifyhelper.ad.core.builder.requester.IAdRequester;
import com.hekz.magnifyhelper.ad.core.utils.Logger;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public abstract class BaseAdBuilder implements IAdBuilder, IRequestProxy {
    public final Context mContext;
    public final String mPlacementId;
    public final String mAdTag;
    public boolean isAutoPreloadNext;
    public int maxAdsNum = 1;
    public final Queue<BaseAdRequester> requestQueue = new LinkedList<>();

    public BaseAdBuilder(Context context, String placementId, String adTag) {
        mContext = context;
        mPlacementId = placementId;
        mAdTag = adTag;
    }

    public abstract boolean showAd(BaseAdRequester requester);

    public abstract void loadAd(BaseAdRequester requester);

    @Override
    public IAdBuilder setAutoPreloadNext(boolean auto, int preloadNum) {
        isAutoPreloadNext = auto;
        maxAdsNum = preloadNum;
        return this;
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void requestAdshow(IAdRequester requester) {
        requestAdshow((BaseAdRequester) requester);
    }

    @Override
    public void preload(IAdRequester requester) {
        preload((BaseAdRequester) requester);
    }

    public void requestAdshow(BaseAdRequester requester) {
        enqueue(requester);
    }

    public void preload(BaseAdRequester requester) {
        enqueue(requester);
    }

    // A requester waits in the queue until the ones before it are served.
    private void enqueue(BaseAdRequester requester) {
        requestQueue.offer(requester);
        if (requestQueue.peek() == requester) {
            serveNext();
        }
    }

    // A head requester that wants a show gets it at once when an ad is ready; otherwise an ad loads.
    public void serveNext() {
        BaseAdRequester requester = requestQueue.peek();
        if (requester == null) {
            return;
        }
        if (requester.showFlag && isReady()) {
            showAd(requester);
        } else {
            loadAd(requester);
        }
    }

    // The head requester gets the load; a show requester stays at the head until its ad closes.
    public void callbackAdLoadedAndShow(String[] info) {
        BaseAdRequester requester = requestQueue.peek();
        if (requester == null) {
            return;
        }
        callbackAdLoaded(requester, info);
        if (requester.showFlag) {
            showAd(requester);
        } else {
            requestQueue.poll();
            serveNext();
        }
    }

    public void callbackAdLoadedFailedAndLoadNext() {
        BaseAdRequester requester = requestQueue.poll();
        if (requester != null) {
            callbackAdLoadFailed(requester);
        }
        serveNext();
    }

    public void callbackAdClosedAndShowNext(BaseAdRequester requester) {
        requestQueue.remove(requester);
        callbackAdClosed(requester);
        serveNext();
    }

    public void callbackAdLoaded(BaseAdRequester requester, String[] info) {
        Logger.i(formatLogMsg(Arrays.toString(info)));
        if (requester.adLoadListener != null) {
            requester.adLoadListener.onAdLoaded();
        }
    }

    public void callbackAdLoadFailed(BaseAdRequester requester) {
        if (requester.adLoadListener != null) {
            requester.adLoadListener.onAdLoadFailed();
        }
    }

    public void callbackAdShowed(BaseAdRequester requester) {
        if (requester.adShowListener != null) {
            requester.adShowListener.onAdShowed(requester.adInfo);
        }
    }

    public void callbackAdShowFailed(BaseAdRequester requester) {
        if (requester.adShowListener != null) {
            requester.adShowListener.onAdShowFailed();
        }
    }

    public void callbackAdClicked(BaseAdRequester requester) {
        if (requester.adShowListener != null) {
            requester.adShowListener.onAdClicked(requester.adInfo);
        }
    }

    public void callbackAdClosed(BaseAdRequester requester) {
        if (requester.adShowListener != null) {
            requester.adShowListener.onAdClosed(requester.adInfo);
        }
    }

    public String formatLogMsg(String msg) {
        return mAdTag + ' ' + mPlacementId + ' ' + msg;
    }
}
