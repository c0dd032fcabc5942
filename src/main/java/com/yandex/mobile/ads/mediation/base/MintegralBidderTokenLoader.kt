/*
 * Reads Mintegral's buyer id as the bidder token and reports it. A null or empty id, or a call
 * that throws, is reported as a failure.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.mbridge.msdk.out.BidManager
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener

class MintegralBidderTokenLoader {

    fun loadBidderToken(context: Context, listener: MediatedBidderTokenLoadListener) {
        try {
            val token = BidManager.getBuyerUid(context)
            if (token.isNullOrEmpty()) {
                listener.onBidderTokenFailedToLoad("Mintegral gave no bidder token")
            } else {
                listener.onBidderTokenLoaded(token)
            }
        } catch (throwable: Throwable) {
            // The message may be null, and toString then yields the text "null".
            listener.onBidderTokenFailedToLoad(throwable.message.toString())
        }
    }
}
