/*
 * Reducer that marks the snackbar state as having no connection; the collector applies it when the
 * connection is lost.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import com.yandex.pay.core.mvi.components.StateContext

internal object DisconnectedReducer : (StateContext<NetworkSnackbarState>) -> NetworkSnackbarState {

    override fun invoke(context: StateContext<NetworkSnackbarState>): NetworkSnackbarState {
        return context.state.copy(hasConnections = false)
    }
}
