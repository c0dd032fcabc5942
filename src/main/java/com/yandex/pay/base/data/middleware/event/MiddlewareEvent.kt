package com.yandex.pay.base.data.middleware.event

import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the session's data middlewares do: load after sign-in, clear after sign-out, reload on
 * request.
 */
sealed interface MiddlewareEvent {
    object LoadData : MiddlewareEvent
    object ClearData : MiddlewareEvent
    object ReloadData : MiddlewareEvent
}

interface MiddlewareEventStore {
    val middlewareEventsFlow: Flow<MiddlewareEvent>
}

interface MiddlewareEventEmitter {
    suspend fun emitMiddlewareEvent(event: MiddlewareEvent)
}

/**
 * The latest event is replayed, so a middleware bound after it still acts on it.
 */
@SessionScope
internal class MiddlewareEventRepository @Inject constructor() : MiddlewareEventStore, MiddlewareEventEmitter {

    private val events = MutableSharedFlow<MiddlewareEvent>(replay = 1)

    override val middlewareEventsFlow: Flow<MiddlewareEvent> = events

    override suspend fun emitMiddlewareEvent(event: MiddlewareEvent) = events.emit(event)
}
