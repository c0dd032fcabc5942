package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.Quantity
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType

/** The cart as the backend priced it, the methods that may pay it and the contact fields that it asks for. */
internal data class RenderDetails(
    val cart: Cart,
    val currencyCode: CurrencyCode,
    val paymentMethods: Set<PaymentMethodType>,
    val requiredFields: RequiredFields,
)

/** A priced cart; total and the items' sums are decimal strings. */
internal data class Cart(
    val items: List<CartItem>,
    val total: String,
    val externalId: String? = null,
    val discounts: List<Discount>? = null,
)

/** A discount on the cart; the amount is a decimal string. */
internal data class Discount(val amount: String)

internal data class CartItem(
    val productId: String,
    val quantity: Quantity,
    val title: String?,
    val total: String?,
)
