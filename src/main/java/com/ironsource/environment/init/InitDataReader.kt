/*
 * Returns the init JSON by handing mGlobalDataReader.a a list copied from InitKeyList on every
 * call.
 */
package com.ironsource.environment.init

import com.ironsource.mediationsdk.r
import org.json.JSONObject

class InitDataReader {

    @JvmField
    val keys = ArrayList(InitKeyList().keys)
    @JvmField
    val mGlobalDataReader: r = r()

    @JvmName("getInitData")
    fun getInitData(): JSONObject {
        return mGlobalDataReader.a(keys)
    }
}
