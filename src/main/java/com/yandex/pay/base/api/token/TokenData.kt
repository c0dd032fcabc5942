package com.yandex.pay.base.api.token

import com.yandex.pay.base.api.CurrencyCode

/** What a merchant asks a payment token for: an order in a currency. */
data class TokenData(
    val currencyCode: CurrencyCode,
    val order: Order,
)

data class Order(
    val id: Id,
    val amount: Amount,
    val items: List<OrderItem>? = null,
) {
    @JvmInline
    value class Id(val value: String)
}

/** A sum as the merchant writes it, such as "100.00". */
@JvmInline
value class Amount(val value: String)

data class OrderItem(
    val label: String,
    val amount: Amount,
    val type: OrderItemType? = null,
    val quantity: OrderItemQuantity? = null,
)

data class OrderItemQuantity(
    val count: String,
    val label: String? = null,
)

enum class OrderItemType { Discount, Promocode, Pickup, Shipping }
