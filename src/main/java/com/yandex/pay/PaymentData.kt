package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What is paid: a cart that the backend prices, or an order that the merchant created, by its payment URL.
 */
public sealed interface PaymentData : Parcelable {
    public val metadata: Metadata?

    @Parcelize
    public data class CartFlowData(
        val cart: PaymentCart,
        val paymentType: PaymentType,
        override val metadata: Metadata? = null,
    ) : PaymentData

    @Parcelize
    public data class PaymentUrlFlowData(
        val paymentUrl: String,
        override val metadata: Metadata? = null,
    ) : PaymentData
}
