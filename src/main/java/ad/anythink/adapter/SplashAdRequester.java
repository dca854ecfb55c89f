/*
 * Holds the state of one splash ad request, created by SplashAdBuilder.with, which then sets
 * splashAd to the ad object it just built. selfSkipView builds the optional ATSplashSkipInfo that
 * SplashAdBuilder.showAd passes to the SDK. size forwards the dimensions as local extras on that
 * shared ad.
 */
package ad.anythink.adapter;

import android.content.Context;
import android.view.View;

import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashSkipAdListener;
import com.anythink.splashad.api.ATSplashSkipInfo;
import com.hekz.magnifyhelper.ad.core.builder.IRequestProxy;
import com.hekz.magnifyhelper.ad.core.builder.requester.BaseSplashRequester;
import com.hekz.magnifyhelper.ad.core.builder.requester.ISplashRequester;

import java.util.HashMap;

/**
 * 开屏请求器
 */
public class SplashAdRequester extends BaseSplashRequester {

    /**
     * Set by SplashAdBuilder.with just after construction; size() uses it, so it must be set
     * before size() is called.
     */
    public ATSplashAd splashAd;
    /**
     * Null means the SDK's own skip view is used; non-null selects the show overload that takes
     * this config.
     */
    public ATSplashSkipInfo skipInfo;

    public SplashAdRequester(Context context, IRequestProxy proxy) {
        super(context, proxy);
    }

    @Override
    public ISplashRequester selfSkipView(View skipView, long delayTime, long widgetHideTime, final ISplashRequester.SplashSkipAdListener skipListener) {
        // A null skipView leaves any earlier skipInfo in place and ignores the listener.
        if (skipView != null) {
            // Forwards SDK skip events to the caller's listener, which may be null.
            ATSplashSkipAdListener atSplashSkipAdListener = new ATSplashSkipAdListener() {
                @Override
                public void isSupportCustomSkipView(boolean supportSkipView) {
                    if (skipListener != null) {
                        skipListener.isSupportCustomSkipView(supportSkipView);
                    }
                }

                @Override
                public void onAdTick(long time, long timeTotal) {
                    if (skipListener != null) {
                        skipListener.onAdTick(time, timeTotal);
                    }
                }
            };
            // Only a positive delay uses the timed constructor; otherwise delayTime and
            // widgetHideTime are ignored.
            if (delayTime > 0) {
                skipInfo = new ATSplashSkipInfo(skipView, delayTime, widgetHideTime, atSplashSkipAdListener);
            } else {
                skipInfo = new ATSplashSkipInfo(skipView, atSplashSkipAdListener);
            }
        }
        return this;
    }

    @Override
    public BaseSplashRequester size(int width, int height) {
        super.size(width, height);

        // With a width of zero or less, only the base class records the size and no extras are
        // set; the height is not checked on its own.
        if (width > 0) {
            final HashMap<String, Object> localExtra = new HashMap<>();
            localExtra.put(StringDecoder.decode("", ""), width);
            localExtra.put(StringDecoder.decode("", ""), height);

            splashAd.setLocalExtra(localExtra);
        }
        return this;
    }
}
