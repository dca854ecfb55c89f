// Stands in for the ad framework's requester base: what the caller set, handed to its builder.
package com.hekz.magnifyhelper.ad.core.builder.requester;

import android.content.Context;
import android.view.ViewGroup;

import com.hekz.magnifyhelper.ad.core.builder.IRequestProxy;
import com.hekz.magnifyhelper.ad.core.callbacks.AdInfo;
import com.hekz.magnifyhelper.ad.core.callbacks.OnAdLoadCallback;
import com.hekz.magnifyhelper.ad.core.callbacks.OnAdShowCallback;

public class BaseAdRequester implements IAdRequester {
    public final Context context;
    public final IRequestProxy requestProxy;
    public ViewGroup adContainer;
    public int adViewWidth;
    public int adViewHeight;
    public boolean showFlag;
    public String scenarioId;
    public boolean foregroundCheck;
    public OnAdLoadCallback adLoadListener;
    public OnAdShowCallback adShowListener;
    public AdInfo adInfo;

    public BaseAdRequester(Context context, IRequestProxy proxy) {
        this.context = context;
        this.requestProxy = proxy;
    }

    @Override
    public BaseAdRequester into(ViewGroup container) {
        adContainer = container;
        return this;
    }

    @Override
    public BaseAdRequester size(int width, int height) {
        adViewWidth = width;
        adViewHeight = height;
        return this;
    }

    @Override
    public BaseAdRequester adLoadListener(OnAdLoadCallback callback) {
        adLoadListener = callback;
        return this;
    }

    @Override
    public BaseAdRequester adShowListener(OnAdShowCallback callback) {
        adShowListener = callback;
        return this;
    }

    @Override
    public void requestAdshow() {
        showFlag = true;
        requestProxy.requestAdshow(this);
    }

    @Override
    public void preload() {
        showFlag = false;
        requestProxy.preload(this);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void clear() {
    }

    public void destroy() {
    }
}
