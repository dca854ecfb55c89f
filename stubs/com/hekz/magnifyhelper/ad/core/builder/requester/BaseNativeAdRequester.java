// Stands in for the ad framework's native requester: the caller's self-render layout and preload count.
package com.hekz.magnifyhelper.ad.core.builder.requester;

import android.content.Context;

import com.hekz.magnifyhelper.ad.core.builder.IRequestProxy;
import com.hekz.magnifyhelper.ad.core.callbacks.OnNativeSelfRender;
import com.hekz.magnifyhelper.ad.core.callbacks.OnNativeSelfRender2;

public class BaseNativeAdRequester extends BaseAdRequester {
    public OnNativeSelfRender selfRender;
    public OnNativeSelfRender2 selfRender2;
    public int preloadAdsNum;

    public BaseNativeAdRequester(Context context, IRequestProxy proxy) {
        super(context, proxy);
    }

    public void preload(int preloadAdsNum) {
        this.preloadAdsNum = preloadAdsNum;
        preload();
    }
}
