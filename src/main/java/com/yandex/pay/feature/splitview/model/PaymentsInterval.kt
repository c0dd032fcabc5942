/*
 * Pairs a count with an interval unit: DAYS, WEEKS or MOUTH.
 */
package com.yandex.pay.feature.splitview.model

internal data class PaymentsInterval(
    val count: Int,
    val type: PaymentIntervalsType,
)

internal enum class PaymentIntervalsType {
    DAYS,
    WEEKS,
    MOUTH,
}
