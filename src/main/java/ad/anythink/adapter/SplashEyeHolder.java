package ad.anythink.adapter;

import com.anythink.splashad.api.IATSplashEyeAd;

// The splash eye ad handed over when the splash ad closes
public class SplashEyeHolder {
    public static IATSplashEyeAd splashEyeAd;
}
