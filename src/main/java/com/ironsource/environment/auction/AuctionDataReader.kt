/*
 * Builds the auction JSON by passing the auction key list to mGlobalDataReader.a, then replaces
 * its md entry with the result of b.a whenever that result is non-null.
 */
package com.ironsource.environment.auction

import com.ironsource.environment.c.b
import com.ironsource.mediationsdk.r
import org.json.JSONObject

class AuctionDataReader {

    @JvmField
    val mAuctionKeys: ArrayList<String> = ArrayList(a().a)
    @JvmField
    val mGlobalDataReader: r = r()

    @JvmName("getAuctionData")
    fun getAuctionData(): JSONObject {
        val auctionData = mGlobalDataReader.a(mAuctionKeys)
        b.a(auctionData.optJSONObject("md"))?.let {
            auctionData.put("md", it)
        }

        return auctionData
    }
}
