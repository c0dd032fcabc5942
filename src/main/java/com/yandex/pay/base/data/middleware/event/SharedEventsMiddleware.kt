/*
 * bindOnScope launches one parent coroutine with two concurrent child collectors, so cancelling
 * the returned Job cancels both.
 */
package com.yandex.pay.base.data.middleware.event

import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Turns the token state and the update requests into events for the data middlewares.
 */
@SessionScope
internal class SharedEventsMiddleware @Inject constructor(
    private val middlewaresUpdateRepository: MiddlewaresUpdateRepository,
    private val authFacade: IAuthFacade,
    val middlewareEventEmitter: MiddlewareEventEmitter,
) : Middleware {

    override fun bindOnScope(scope: CoroutineScope): Job = scope.launch {
        // The collector receives the middleware itself; middlewareEventEmitter, its only
        // non-private property, is reachable through it.
        launch { authFacade.tokenState.collect(SharedEventsTokenStateCollector(this@SharedEventsMiddleware)) }
        launch {
            // The update channel is conflated: three triggerUpdate calls before the next receive
            // yield one ReloadData, not three.
            middlewaresUpdateRepository.updates.collect {
                middlewareEventEmitter.emitMiddlewareEvent(MiddlewareEvent.ReloadData)
            }
        }
    }
}
