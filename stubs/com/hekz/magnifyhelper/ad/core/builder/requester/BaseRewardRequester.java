// Stands in for the ad framework's reward video requester: reports the earned reward.
package com.hekz.magnifyhelper.ad.core.builder.requester;

import android.content.Context;

import com.hekz.magnifyhelper.ad.core.builder.IRequestProxy;

public class BaseRewardRequester extends BaseAdRequester {
    public BaseRewardRequester(Context context, IRequestProxy proxy) {
        super(context, proxy);
    }

    public void callbackAdReward() {
        if (adShowListener != null) {
            adShowListener.onAdReward(adInfo);
        }
    }
}
