package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

/**
 * Card numbers whose first digits, read as a number as long as [from], lie in [from]..[to]
 * (e.g. 2221..2720: 2221 and 2720 included).
 */
internal data class CardNetworkNumberInterval(
    val from: Int,
    val to: Int,
) {
    val prefixLength: Int get() = from.toString().length

    /** A number shorter than the interval's prefix does not match yet. */
    fun matches(digits: String): Boolean =
        digits.length >= prefixLength && digits.take(prefixLength).toInt() in from..to
}
