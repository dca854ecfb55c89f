// Stands in for TopOn's custom skip view settings (the placeholder splash has no countdown).
package com.anythink.splashad.api;

import android.view.View;

public class ATSplashSkipInfo {
    public ATSplashSkipInfo(View skipView, long countDownDuration, long callbackInterval, ATSplashSkipAdListener listener) {
    }

    public ATSplashSkipInfo(View skipView, ATSplashSkipAdListener listener) {
    }
}
