/*
 * Lets the sign-in screen send events to the feature's collectors through a shared flow held by
 * one implementation.
 */
package com.yandex.pay.feature.auth.impl.internal.events

import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the events of the sign-in screen to the feature's collectors.
 */
internal interface InternalAuthEventsManager {
    val events: Flow<AuthFeatureEvent>

    fun send(event: AuthFeatureEvent)
}

internal class InternalAuthEventsManagerImpl @Inject constructor() : InternalAuthEventsManager {
    /**
     * With no replay, an event sent while nothing collects is dropped. The extra buffer of 8 lets
     * tryEmit succeed without suspending while up to eight events wait for slow collectors.
     */
    private val eventsInternal = MutableSharedFlow<AuthFeatureEvent>(extraBufferCapacity = 8)

    override val events: Flow<AuthFeatureEvent> = eventsInternal

    override fun send(event: AuthFeatureEvent) {
        // tryEmit never suspends, so send can be called from non-suspending code. When the eight
        // slots are full it returns false, and that event is not delivered.
        eventsInternal.tryEmit(event)
    }
}
