/*
 * Splits a throwable into two paths. A missing network only makes the Plus row visible through
 * ReduceErrorReducer. Any other error is reported to metrica and then passed to the model's fatal
 * error handling.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class ReduceError(
    private val error: Throwable,
    private val model: PaymentViewModel,
) : suspend (IntentContext<PaymentUiState, PaymentSideEffect>) -> Unit {

    override suspend fun invoke(context: IntentContext<PaymentUiState, PaymentSideEffect>) {
        // Only this NetworkException subtype takes the mild path; every other network error goes
        // the fatal way.
        if (error is NetworkException.MissingNetworkException) {
            context.reducer(ReduceErrorReducer())
        } else {
            // The report is sent before reduceFatalError, so the exception is logged even if the
            // fatal handling fails.
            model.metrica.reportException(
                message = "Fatal in PaymentViewModel",
                throwable = error,
            )
            model.reduceFatalError(error = error)
        }
    }
}
