// Stands in for the ad framework's builder interface (one per ad format and network).
package com.hekz.magnifyhelper.ad.core.builder;

import android.app.Activity;
import android.content.Context;

import com.hekz.magnifyhelper.ad.core.builder.requester.IAdRequester;

public interface IAdBuilder {
    IAdRequester with(Context context);

    boolean isReady();

    boolean isLoading();

    Object getOriginAd();

    void setUserLocalInfo(String key, String value);

    IAdBuilder entryAdScenario(String scenario);

    IAdBuilder setAutoPreloadNext(boolean auto, int preloadNum);

    void onResume(Activity activity);

    void onPause(Activity activity);
}
