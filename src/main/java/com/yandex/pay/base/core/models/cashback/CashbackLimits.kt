package com.yandex.pay.base.core.models.cashback

import java.math.BigDecimal

/** How much Plus cashback the user has got in the period, and the most the period allows. */
internal data class CashbackLimits(
    val spent: String,
    val limit: String,
)

public enum class CashbackType { PAYMENT, PLUS_CARD }

/**
 * The cashback of a payment, told apart by its limits: none (no cashback, or a zero amount), the
 * limit already reached, an amount that reaches the limit (what is left is given), or the amount
 * in full.
 */
internal fun <T> Cashback?.getOn(
    ifNotAvailable: () -> T,
    ifLimitReached: () -> T,
    ifAlmostLimit: (String) -> T,
    ifPointsAvailable: (String) -> T,
): T {
    val amount = this?.amount?.toBigDecimalOrNull()
    val left = this?.cashbackLimits?.let { it.limit.toBigDecimal() - it.spent.toBigDecimal() }
    return when {
        this == null -> ifNotAvailable()
        left != null && left.signum() <= 0 -> ifLimitReached()
        amount == null || amount.signum() <= 0 -> ifNotAvailable()
        left != null && amount >= left -> ifAlmostLimit(left.toPlainString())
        else -> ifPointsAvailable(this.amount)
    }
}

private fun String.toBigDecimal(): BigDecimal = toBigDecimalOrNull() ?: BigDecimal.ZERO
