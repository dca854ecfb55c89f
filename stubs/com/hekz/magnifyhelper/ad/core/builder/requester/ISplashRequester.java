// Stands in for the ad framework's splash requester interface (a caller's own skip view).
package com.hekz.magnifyhelper.ad.core.builder.requester;

import android.view.View;

public interface ISplashRequester extends IAdRequester {
    ISplashRequester selfSkipView(View skipView, long delayTime, long widgetHideTime, SplashSkipAdListener skipListener);

    interface SplashSkipAdListener {
        void isSupportCustomSkipView(boolean supportSkipView);

        void onAdTick(long time, long timeTotal);
    }
}
