/*
 * Holds the single key, asid, that EventsDataReader copies into its request list.
 */
package com.ironsource.environment.events

class EventsKeyList {
    @JvmField
    val keys: List<String> = listOf("asid")
}
