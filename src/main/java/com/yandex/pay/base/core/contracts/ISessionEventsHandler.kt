package com.yandex.pay.base.core.contracts

/**
 * Starts and stops the session's background work.
 */
interface ISessionEventsHandler {
    fun onSessionCreated()

    fun onSessionDeleted()
}
