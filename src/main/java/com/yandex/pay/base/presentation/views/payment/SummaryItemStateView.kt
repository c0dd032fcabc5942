package com.yandex.pay.base.presentation.views.payment

import com.yandex.pay.base.api.CurrencyCode

/**
 * The summary row of the payment sheet: the merchant, the order's sum and item count, and the
 * logo that shows while the sheet is active.
 */
data class SummaryItemStateView(
    val state: State,
    val merchantName: String,
    val currencyCode: CurrencyCode,
    val orderSum: String,
    val isEnabled: Boolean,
    val countItems: Int,
    val showBunnyLogo: Boolean = true,
) {
    enum class State {
        NORMAL,
        LOADING,
    }

    companion object {
        val DEFAULT_STATE = SummaryItemStateView(
            state = State.LOADING,
            merchantName = "",
            currencyCode = CurrencyCode.RUB,
            orderSum = "",
            isEnabled = false,
            countItems = 0,
        )
    }
}
