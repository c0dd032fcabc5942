/*
 * Wraps a transaction state captured at construction so it can run as an intent action. Invoking
 * it hands that state to the view model's consumeTransactionState rather than reducing the UI
 * state here.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class ConsumeTransactionStateAction(
    private val viewModel: PaymentViewModel,
    private val transactionState: TransactionState
) {

    suspend operator fun invoke(
        context: IntentContext<PaymentUiState, PaymentSideEffect>
    ) {
        viewModel.consumeTransactionState(transactionState)
    }
}
