/*
 * Either no overpayment, or an amount that is shown with the currency symbol.
 */
package com.yandex.pay.feature.splitview.model

internal sealed interface OverpaymentType {
    object WithoutOverpayment : OverpaymentType

    data class Overpayment(val amount: String) : OverpaymentType
}
