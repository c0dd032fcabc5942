/*
 * Emits PaymentSideEffect.Upgrade.Fail through the intent context and changes no state.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class ProcessUpgradeFail : suspend (IntentContext<PaymentUiState, PaymentSideEffect>) -> Unit {

    override suspend fun invoke(context: IntentContext<PaymentUiState, PaymentSideEffect>) {
        // This is the only action taken; there is no reducer call and no metrics.
        context.sideEffect(PaymentSideEffect.Upgrade.Fail)
    }
}
