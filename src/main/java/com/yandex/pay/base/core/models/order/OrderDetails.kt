package com.yandex.pay.base.core.models.order

import com.yandex.pay.OrderId
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.core.network.models.order.CheckoutOrderId

/** An order that the backend created: its id for transactions, the merchant's order id and the priced cart. */
internal data class OrderDetails(
    val checkoutOrderId: CheckoutOrderId,
    val orderId: OrderId,
    val cart: Cart,
)
