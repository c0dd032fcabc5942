/*
 * Groups the user's cards and SBP tokens as sets, an optional default method, and the currently
 * selected payment method.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod

internal data class PaymentMethodsInfo(
    val cardSet: Set<UserCard>,
    val sbpTokensSet: Set<UserSbpToken>,
    val defaultCard: UserPaymentMethod?,
    val selectedPaymentMethod: SelectedPaymentMethod
)
