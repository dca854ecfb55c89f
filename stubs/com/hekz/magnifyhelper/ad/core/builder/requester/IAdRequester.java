// Stands in for the ad framework's requester interface (the chain a screen builds for one ad).
package com.hekz.magnifyhelper.ad.core.builder.requester;

import android.view.ViewGroup;

import com.hekz.magnifyhelper.ad.core.callbacks.OnAdLoadCallback;
import com.hekz.magnifyhelper.ad.core.callbacks.OnAdShowCallback;

public interface IAdRequester {
    IAdRequester into(ViewGroup container);

    IAdRequester size(int width, int height);

    IAdRequester adLoadListener(OnAdLoadCallback callback);

    IAdRequester adShowListener(OnAdShowCallback callback);

    void requestAdshow();

    void preload();
}
