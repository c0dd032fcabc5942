/*
 * Computes how far an order total exceeds a Plus card's balance, and pairs card info with a
 * selection flag for display.
 */
package com.yandex.pay.core.widgets.plus.card

import java.math.BigDecimal

internal fun PlusCardInfo.calculateTopUpSum(orderSummary: String?): PlusCardTopUpAmount? {
    // A missing or non-numeric summary, or a card with no balance value, yields null.
    val summary = orderSummary.orEmpty().toBigDecimalOrNull() ?: return null
    val cardBalance = cardAmount?.value ?: return null
    val differenceAmount: BigDecimal = (summary - cardBalance)
    // Summary 500 and balance 320 give 180; a balance at or above the summary gives null.
    return if (differenceAmount > BigDecimal.ZERO) {
        PlusCardTopUpAmount(differenceAmount)
    } else {
        null
    }
}

/**
 * A Plus card as a view shows it.
 */
internal data class PlusCardStateView(
    val info: PlusCardInfo,
    val isSelected: Boolean,
) {
    companion object {
        val DEFAULT_STATE = PlusCardStateView(PlusCardInfo.DEFAULT_STATE, isSelected = false)
    }
}
