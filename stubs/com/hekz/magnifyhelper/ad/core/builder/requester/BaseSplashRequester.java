// Stands in for the ad framework's splash requester: load timeout and default ad source settings.
package com.hekz.magnifyhelper.ad.core.builder.requester;

import android.content.Context;

import com.hekz.magnifyhelper.ad.core.builder.IRequestProxy;

public abstract class BaseSplashRequester extends BaseAdRequester implements ISplashRequester {
    public int fetchAdTimeout;
    public String defaultAdSourceConfig;

    public BaseSplashRequester(Context context, IRequestProxy proxy) {
        super(context, proxy);
    }

    public void callbackAdLoadTimeout() {
        if (adLoadListener != null) {
            adLoadListener.onAdLoadFailed();
        }
    }
}
