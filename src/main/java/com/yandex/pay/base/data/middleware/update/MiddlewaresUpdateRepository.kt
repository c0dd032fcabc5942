package com.yandex.pay.base.data.middleware.update

import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

interface MiddlewaresUpdateTrigger {
    /** Asks the data middlewares to load the session's data again. */
    fun triggerUpdate()
}

@SessionScope
internal class MiddlewaresUpdateRepository @Inject constructor() : MiddlewaresUpdateTrigger {

    /** A request made before the middlewares collect is kept until they do. */
    private val triggers = Channel<Unit>(Channel.CONFLATED)

    val updates: Flow<Unit> = triggers.receiveAsFlow()

    override fun triggerUpdate() {
        triggers.trySend(Unit)
    }
}
