/*
 * Exposes version strings statically: the SDK version from SDKUtils, the omid value a.a, and a
 * fixed protocol version "7".
 */
package com.ironsource.sdk.info

import com.ironsource.sdk.e.a.a
import com.ironsource.sdk.utils.SDKUtils

object SdkInfo {

    @JvmStatic
    fun getSdkVersion(): String {
        return SDKUtils.getSDKVersion()
    }

    @JvmStatic
    fun getOmidLibVersion(): String {
        return a.a
    }

    @JvmStatic
    fun getProtocolVersion(): String {
        return "7"
    }
}
