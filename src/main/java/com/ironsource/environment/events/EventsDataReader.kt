/*
 * Returns the events JSON by handing mGlobalDataReader.a a list copied from EventsKeyList on every
 * call.
 */
package com.ironsource.environment.events

import com.ironsource.mediationsdk.r
import org.json.JSONObject

class EventsDataReader {

    @JvmField
    val keys = ArrayList(EventsKeyList().keys)
    @JvmField
    val mGlobalDataReader: r = r()

    @JvmName("getEventsData")
    fun getEventsData(): JSONObject {
        return mGlobalDataReader.a(keys)
    }
}
