/*
 * Turns network connection state updates into reducers applied through the intent context, so the
 * snackbar state follows connectivity. An initial state triggers a fresh availability check, while
 * available and lost states set the flag directly.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.network.connectivity.NetworkConnection
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkConnectionCollector(
    private val intentContext: IntentContext<NetworkSnackbarState, Nothing>,
    private val model: NetworkSnackbarViewModel,
) : FlowCollector<NetworkConnection.State> {

    override suspend fun emit(state: NetworkConnection.State) {
        // States other than these three are ignored and leave the snackbar state unchanged.
        when (state) {
            NetworkConnection.State.Initial -> intentContext.reducer(
                CheckNetworkAvailableReducer(model),
            )
            NetworkConnection.State.Available -> intentContext.reducer(
                NetworkAvailableReducer,
            )
            NetworkConnection.State.Lost -> intentContext.reducer(
                DisconnectedReducer,
            )
            else -> Unit
        }
    }
}
