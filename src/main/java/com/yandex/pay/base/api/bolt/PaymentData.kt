package com.yandex.pay.base.api.bolt

import com.yandex.pay.Metadata
import com.yandex.pay.OrderId
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentType
import com.yandex.pay.base.api.CurrencyCode

/**
 * What a payment activity pays, as the SDK's inner layers take it: a cart in a currency, or an
 * order that the merchant created, by its payment URL.
 */
internal sealed interface PaymentData {
    val metadata: Metadata?

    data class CartFlowData(
        val cart: PaymentCart,
        val currencyCode: CurrencyCode,
        val paymentType: PaymentType,
        val orderId: OrderId? = null,
        override val metadata: Metadata? = null,
    ) : PaymentData

    data class PaymentUrlFlowData(
        val paymentUrl: String,
        override val metadata: Metadata? = null,
    ) : PaymentData
}
