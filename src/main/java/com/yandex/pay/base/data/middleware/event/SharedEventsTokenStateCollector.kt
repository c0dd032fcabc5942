/*
 * Maps token state changes to middleware events: an authorized token triggers data loading and an
 * empty token triggers data clearing.
 */
package com.yandex.pay.base.data.middleware.event

import com.yandex.pay.core.auth.model.TokenState
import kotlinx.coroutines.flow.FlowCollector

internal class SharedEventsTokenStateCollector(

    private val middleware: SharedEventsMiddleware,

) : FlowCollector<TokenState> {

    override suspend fun emit(state: TokenState) {
        // The Initial state emits nothing, so no event fires until the token state is either
        // authorized or empty.
        when (state) {
            is TokenState.Authorized -> {
                middleware.middlewareEventEmitter.emitMiddlewareEvent(MiddlewareEvent.LoadData)
            }
            is TokenState.Empty -> {
                middleware.middlewareEventEmitter.emitMiddlewareEvent(MiddlewareEvent.ClearData)
            }
            is TokenState.Initial -> Unit
        }
    }
}
