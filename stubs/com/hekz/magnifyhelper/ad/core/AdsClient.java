// Stands in for the ad framework's entry point: its init flag and the splash ad builder.
package com.hekz.magnifyhelper.ad.core;

import android.content.Context;

import com.hekz.magnifyhelper.ad.core.builder.IAdBuilder;

public class AdsClient {
    private static Context appContext;
    private static IAdBuilder splashAd;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean hasInit() {
        return appContext != null;
    }

    // The framework loads its network adapters by class name. No placement id is configured in this
    // build, so the SDK answers the splash request with a load failure.
    public static IAdBuilder getSplashAd() {
        if (splashAd == null) {
            try {
                splashAd = (IAdBuilder) Class.forName("ad.anythink.adapter.SplashAdBuilder")
                        .getConstructor(Context.class, String.class).newInstance(appContext, "");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return splashAd;
    }
}
