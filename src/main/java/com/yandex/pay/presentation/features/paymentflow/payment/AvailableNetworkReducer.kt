/*
 * Marks the payment screen's bottom bar as connected by copying the current state with only the
 * bottom bar's hasConnections flag set to true.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal object AvailableNetworkReducer : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        return stateContext.state.copy(
            bottomBarState = stateContext.state.bottomBarState.copy(hasConnections = true),
        )
    }
}
