package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.api.CurrencyCode
import kotlinx.serialization.Serializable

/**
 * The order's summary row as a payment screen hands it on (as JSON, e.g. to the first-card input):
 * the merchant, the currency, the total, whether it is shown, and the number of items.
 */
@Serializable
internal data class SummaryState(
    val merchantName: String,
    val currencyCode: CurrencyCode,
    val orderSum: String,
    val isEnabled: Boolean,
    val countItems: Int,
)
