package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.renderdetails.Cart

/** The priced cart that the payment screen shows. */
internal data class CartDetails(
    val cart: Cart,
    val currencyCode: CurrencyCode,
)
