/*
 * Sets the bottom bar's connection flag from a live check of the view model's network connection.
 * NetworkConnectionCollector applies it when the connection flow reports its Initial state.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class InitialNetworkReducer(
    private val viewModel: PaymentViewModel,
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        return stateContext.state.copy(
            bottomBarState = stateContext.state.bottomBarState.copy(
                hasConnections = viewModel.networkConnection.isNetworkAvailable(),
            ),
        )
    }
}
