/*
 * Marks the bottom bar as disconnected by copying the payment state with hasConnections set to
 * false, leaving every other field as it was.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal object LostNetworkReducer : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        return stateContext.state.copy(
            bottomBarState = stateContext.state.bottomBarState.copy(hasConnections = false),
        )
    }
}
