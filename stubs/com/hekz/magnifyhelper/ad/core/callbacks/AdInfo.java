// Stands in for the ad framework's ad info handed to show listeners.
package com.hekz.magnifyhelper.ad.core.callbacks;

public class AdInfo {
    public final String placementId;
    public final double ecpm;

    public AdInfo(String placementId, double ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
    }
}
