// Stands in for TopOn's splash eye ad listener.
package com.anythink.splashad.api;

import android.view.View;

public interface ATSplashEyeAdListener {
    void onAnimationStart(View originView);

    void onAdDismiss(boolean isSupportEyeSplash, String errorMsg);
}
