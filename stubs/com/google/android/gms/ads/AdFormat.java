// Stand-in for the Google Mobile Ads ad format enum.
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL, REWARDED
}
