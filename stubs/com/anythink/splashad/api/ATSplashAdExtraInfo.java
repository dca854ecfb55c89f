// Stands in for TopOn's splash dismiss info: the stand-in offers no splash eye ad.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    public IATSplashEyeAd getAtSplashEyeAd() {
        return null;
    }
}
