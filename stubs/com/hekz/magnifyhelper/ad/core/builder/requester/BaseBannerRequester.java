// Stands in for the ad framework's banner requester.
package com.hekz.magnifyhelper.ad.core.builder.requester;

import android.content.Context;

import com.hekz.magnifyhelper.ad.core.builder.IRequestProxy;

public class BaseBannerRequester extends BaseAdRequester {
    public BaseBannerRequester(Context context, IRequestProxy proxy) {
        super(context, proxy);
    }
}
