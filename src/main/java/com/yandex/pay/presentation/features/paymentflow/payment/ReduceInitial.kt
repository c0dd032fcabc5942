/*
 * Intent handler that applies ReduceInitialReducer through the context's reducer call. It emits no
 * side effect and sends no metrics.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class ReduceInitial : suspend (IntentContext<PaymentUiState, PaymentSideEffect>) -> Unit {

    override suspend fun invoke(context: IntentContext<PaymentUiState, PaymentSideEffect>) {
        context.reducer(ReduceInitialReducer())
    }
}
