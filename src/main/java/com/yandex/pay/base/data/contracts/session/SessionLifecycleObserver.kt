/*
 * Session-scoped bridge in which each lifecycle callback becomes one call on
 * ISessionEventsHandler.
 */
package com.yandex.pay.base.data.contracts.session

import com.yandex.pay.base.core.contracts.ISessionEventsHandler
import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.metrica.Metrica
import javax.inject.Inject

/**
 * Hands the session's creation and deletion on to its events handler.
 */
@SessionScope
internal class SessionLifecycleObserver @Inject constructor(
    private val metrica: Metrica,
    private val sessionEventsHandler: ISessionEventsHandler,
) : ISessionLifecycleObserver {

    /**
     * The handler gets the same call for a new and a restored session, because the flag is not
     * passed on.
     */
    override fun onSessionCreate(isRestored: Boolean) {
        sessionEventsHandler.onSessionCreated()
    }

    /**
     * No check is made that a create came first; every delete reaches the handler.
     */
    override fun onSessionDelete() {
        sessionEventsHandler.onSessionDeleted()
    }
}
