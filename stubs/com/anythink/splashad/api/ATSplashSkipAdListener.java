// Stands in for TopOn's custom skip view listener.
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    void isSupportCustomSkipView(boolean supportSkipView);

    void onAdTick(long time, long timeTotal);
}
