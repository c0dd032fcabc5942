/*
 * Handles a failed transaction inside an intent by rewriting the payment state through
 * transactionErrorReducer.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.reduceTransactionError(
    exception: TransactionError,
) {
    // Only a network-connection failure changes the state, hiding the web view and enabling the
    // pay button; every other TransactionError leaves the state as it is.
    when (exception) {
        is TransactionError.ErrorNetworkConnection -> {
            reducer(transactionErrorReducer)
        }

        else -> Unit
    }
}
