/*
 * Describes one split payment plan and derives display values from its raw fields at construction:
 * the regular payment amount, whether the fee counts as an overpayment, and the approximate span
 * of the schedule. The derived properties are computed once, in declaration order, and rely on
 * getFirstPayment to pick the first regular payment. The plan also acts as an animated item keyed
 * by its constructor id.
 */
package com.yandex.pay.feature.splitview.model

import com.yandex.pay.feature.splitview.anim.AnimatedItemState
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

internal data class SplitPlan(
    val constructorId: ConstructorId,
    val fee: String,
    val loan: String,
    val payments: List<SplitPayment>,
    val isFirstPayRequired: Boolean,
    val isUpgradeRequired: Boolean,
    val paletteOverlay: PlanColorsPalette? = null,
) : AnimatedItemState {

    override val uuid: String = constructorId.value

    val regularPaymentAmount: String? = getFirstPayment()?.amount

    val overpaymentType: OverpaymentType = parseOverpayment()

    val paymentsInterval: PaymentsInterval = approximatePaymentInterval()

    private fun getFirstPayment(): SplitPayment? {
        // When the first payment is required it counts as regular; otherwise index 0 is skippable
        // and index 1 is the first regular payment, so a lone optional payment yields null.
        return when {
            isFirstPayRequired -> payments.firstOrNull()
            payments.size > 1 -> payments[1]
            else -> null
        }
    }

    private fun parseOverpayment(): OverpaymentType {
        // A fee that fails to parse, or equals zero at any scale such as "0.00", yields
        // WithoutOverpayment; any other value keeps the parsed number's string.
        return fee.toBigDecimalOrNull()?.run {
            when {
                compareTo(BigDecimal.ZERO) == 0 -> OverpaymentType.WithoutOverpayment
                else -> OverpaymentType.Overpayment(amount = toString())
            }
        } ?: OverpaymentType.WithoutOverpayment
    }

    /**
     * Calculates approximate period covered by the split plan payments,
     * from the 1st regular payment up to the last payment.
     */
    private fun approximatePaymentInterval(): PaymentsInterval {
        val firstPayment = getFirstPayment() ?: return PaymentsInterval(
            0,
            PaymentIntervalsType.DAYS
        )
        // abs makes the span independent of payment order, and toDays drops partial days.
        val days = TimeUnit.MILLISECONDS.toDays(
            abs(payments.last().datetime.time - firstPayment.datetime.time)
        ).toInt()
        val weeks = days.toFloat() / DAYS_IN_WEAK
        val months = days.toFloat() / DAYS_IN_MONTH

        return when {
            // Example: 45 days gives months 1.5, so the count is 1 + 1 = 2; 14 days gives weeks
            // 2.0 and months about 0.47, so 2 weeks.
            months > 0.9 -> PaymentsInterval(count = months.toInt() + 1, PaymentIntervalsType.MOUTH)
            weeks > 0.9 -> PaymentsInterval(weeks.roundToInt(), PaymentIntervalsType.WEEKS)
            else -> PaymentsInterval(count = days, PaymentIntervalsType.DAYS)
        }
    }

    companion object {
        private const val DAYS_IN_WEAK = 7F // 7 days = 1 weak
        private const val DAYS_IN_MONTH = 30F // suppose, that 1 month ~= 30 days
    }
}
