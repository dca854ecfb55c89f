// Stands in for the ad framework's interstitial requester.
package com.hekz.magnifyhelper.ad.core.builder.requester;

import android.content.Context;

import com.hekz.magnifyhelper.ad.core.builder.IRequestProxy;

public class BaseInterstitialRequester extends BaseAdRequester {
    public BaseInterstitialRequester(Context context, IRequestProxy proxy) {
        super(context, proxy);
    }
}
