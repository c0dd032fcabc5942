/*
 * Screen side effects: a request to start polling, carrying the chosen credit payment method and
 * payment id, or one of two fixed outcomes, success or error.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.base

import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.CreditPaymentMethod

internal sealed interface ChangeSplitCardSideEffect {

    data class StartPolling(
        val creditPaymentMethod: CreditPaymentMethod,
        val paymentId: String,
    ): ChangeSplitCardSideEffect

    object SuccessCreditPaymentMethodSetting : ChangeSplitCardSideEffect

    object ErrorCreditPaymentMethodSetting : ChangeSplitCardSideEffect
}
