/*
 * Sets isPlusViewVisible to true on the bottom bar and keeps every other field of the state;
 * ReduceError applies it when the network is missing.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class ReduceErrorReducer : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        return stateContext.state.copy(
            bottomBarState = stateContext.state.bottomBarState.copy(isPlusViewVisible = true),
        )
    }
}
