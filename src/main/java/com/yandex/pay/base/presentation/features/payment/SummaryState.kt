package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.api.CurrencyCode
import kotlinx.serialization.Serializable

/**
 * The summary row of a payment: the merchant, the order's sum and currency, whether the sum is
 * shown, and how many items the cart holds.
 */
@Serializable
internal data class SummaryState(
    val merchantName: String,
    val orderSum: String,
    val currencyCode: CurrencyCode,
    val isEnabled: Boolean,
    val countItems: Int,
)
