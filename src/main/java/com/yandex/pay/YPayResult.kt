/*
 * The ways a payment ends, each made parcelable by @Parcelize so it can travel in a Bundle or
 * Intent.
 */
package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a payment ended.
 */
public sealed class YPayResult : Parcelable {

    @Parcelize
    public data class Success(
        val orderId: OrderId,
        val metadata: Metadata? = null,
    ) : YPayResult()

    /**
     * Failure carries only a message string, not a throwable.
     */
    @Parcelize
    public data class Failure(
        val errorMsg: String,
        val metadata: Metadata? = null,
    ) : YPayResult()

    @Parcelize
    public data object Cancelled : YPayResult()
}
