/*
 * Produces the token JSON by passing the tokenKeys array to the static r.a, then runs the result
 * through attachMetadata.
 */
package com.ironsource.environment.token

import com.ironsource.environment.c.b
import com.ironsource.mediationsdk.r
import org.json.JSONObject

class TokenDataReader {

    @JvmField
    val tokenKeys: Array<String> = a.a()
    @JvmField
    val globalDataReader: r = r()

    @JvmName("getTokenData")
    fun getTokenData(): JSONObject {
        val token = r.a(tokenKeys)
        return attachMetadata(token)
    }

    companion object {
        /**
         * Mutates and returns the same JSONObject, replacing md with the result of b.a; when b.a
         * returns null, md is left unchanged.
         */
        @JvmStatic
        fun attachMetadata(token: JSONObject): JSONObject {
            b.a(token.optJSONObject("md"))?.let {
                token.put("md", it)
            }

            return token
        }
    }
}
