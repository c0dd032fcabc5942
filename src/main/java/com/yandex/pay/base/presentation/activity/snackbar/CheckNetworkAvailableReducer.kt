/*
 * Reducer that refreshes the snackbar state by asking the view model's network connection whether
 * a network is available now.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import com.yandex.pay.core.mvi.components.StateContext

internal class CheckNetworkAvailableReducer(
    private val model: NetworkSnackbarViewModel,
) : (StateContext<NetworkSnackbarState>) -> NetworkSnackbarState {

    override fun invoke(context: StateContext<NetworkSnackbarState>): NetworkSnackbarState {
        return context.state.copy(
            hasConnections = model.networkConnection.isNetworkAvailable()
        )
    }
}
