// Stand-in for the ironSource SDK utilities: the SDK version.
package com.ironsource.sdk.utils;

public class SDKUtils {
    public static String getSDKVersion() {
        return "1.0.0";
    }
}
