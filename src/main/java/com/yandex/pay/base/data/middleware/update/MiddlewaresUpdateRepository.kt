package com.yandex.pay.base.data.middleware.update

import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

interface MiddlewaresUpdateTrigger {
    /** Asks the data middlewares to load the session's data again. */
    fun triggerUpdate()
}

@SessionScope
internal class MiddlewaresUpdateRepository @Inject constructor() : MiddlewaresUpdateTrigger {

    private val triggers = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val updates: Flow<Unit> = triggers

    override fun triggerUpdate() {
        triggers.tryEmit(Unit)
    }
}
