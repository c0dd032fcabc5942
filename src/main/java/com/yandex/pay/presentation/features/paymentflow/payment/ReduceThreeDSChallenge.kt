/*
 * Runs threeDSChallengeReducer on the current PaymentUiState inside an intent, which hides the web
 * view and enables the pay button again.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.reduceThreeDSChallenge() {
    reducer(threeDSChallengeReducer)
}
