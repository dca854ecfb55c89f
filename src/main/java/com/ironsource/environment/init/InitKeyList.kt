/*
 * Holds the two keys, asid and lat, that InitDataReader copies and requests.
 */
package com.ironsource.environment.init

class InitKeyList {
    @JvmField
    val keys = listOf("asid", "lat")
}
