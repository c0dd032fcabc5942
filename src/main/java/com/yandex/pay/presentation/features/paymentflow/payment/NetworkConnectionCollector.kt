/*
 * Turns each network connection state from a flow into an update of the payment screen state. Each
 * emitted value is matched to one reducer, which is applied through the intent context. Available
 * and Lost set the bottom bar flag directly, while Initial reads the current connectivity through
 * the view model.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

import kotlinx.coroutines.flow.FlowCollector

internal class NetworkConnectionCollector(
    private val intentContext: IntentContext<PaymentUiState, PaymentSideEffect>,
    private val viewModel: PaymentViewModel,
) : FlowCollector<NetworkConnection.State> {

    override suspend fun emit(value: NetworkConnection.State) {
        when (value) {
            NetworkConnection.State.Initial -> {
                // A new reducer is built for each Initial value because it needs the view model;
                // the Available and Lost reducers are shared singleton objects.
                intentContext.reducer(InitialNetworkReducer(viewModel))
            }
            NetworkConnection.State.Available -> {
                intentContext.reducer(AvailableNetworkReducer)
            }
            NetworkConnection.State.Lost -> {
                intentContext.reducer(LostNetworkReducer)
            }
        }
    }
}
