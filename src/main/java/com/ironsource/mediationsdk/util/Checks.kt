/*
 * Small null helpers: firstNonNull returns second only when first is null, and validateNotNull
 * logs errMsg through IronLog.API before returning false for null.
 */
package com.ironsource.mediationsdk.util

import com.ironsource.mediationsdk.logger.IronLog

object Checks {

    @JvmStatic
    fun <T> firstNonNull(first: T?, second: T): T {
        return first ?: second
    }

    @JvmStatic
    fun validateNotNull(param: Any?, errMsg: String): Boolean {
        return when (param) {
            null -> {
                IronLog.API.error(errMsg)
                false
            }

            else -> true
        }
    }
}
