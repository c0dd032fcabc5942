/*
 * Reducer that marks the snackbar state as connected; the collector applies it when the connection
 * becomes available.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import com.yandex.pay.core.mvi.components.StateContext

internal object NetworkAvailableReducer : (StateContext<NetworkSnackbarState>) -> NetworkSnackbarState {

    override fun invoke(context: StateContext<NetworkSnackbarState>): NetworkSnackbarState {
        return context.state.copy(hasConnections = true)
    }
}
