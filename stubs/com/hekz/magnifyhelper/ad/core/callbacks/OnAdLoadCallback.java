// Stands in for the ad framework's load listener.
package com.hekz.magnifyhelper.ad.core.callbacks;

public interface OnAdLoadCallback {
    void onAdLoaded();

    void onAdLoadFailed();
}
