package com.yandex.pay.base.core.models.order

import com.yandex.pay.Metadata
import com.yandex.pay.OrderId
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.core.network.models.order.CheckoutOrderId

/** The payment URL of an order that the merchant created. */
internal data class OrderByUrlParams(
    val url: String,
)

/** The order behind a payment URL: its id for transactions, the merchant's order id, and the priced cart. */
internal data class OrderByUrlDetails(
    val checkoutOrderId: CheckoutOrderId,
    val orderId: OrderId,
    val currencyCode: CurrencyCode,
    val cart: Cart,
    val metadata: Metadata?,
)
