package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.api.CurrencyCode
import kotlinx.serialization.Serializable

/**
 * The order's summary row (merchant, sum, item count); screens hand it on as JSON in their arguments.
 */
@Serializable
internal data class SummaryState(
    val merchantName: String,
    val orderSum: String,
    val currencyCode: CurrencyCode,
    val isEnabled: Boolean,
    val countItems: Int,
)
