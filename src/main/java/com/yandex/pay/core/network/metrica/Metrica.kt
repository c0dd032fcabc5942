package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError

/** Sends the SDK's analytics events and errors with the session's parameters. */
abstract class Metrica {
    abstract fun send(event: Event)

    abstract fun sendError(rtmError: RtmError)

    /** A payment that failed, with where it failed. */
    fun reportTransactionError(message: String, throwable: Throwable) =
        sendError(RtmError(IllegalStateException(message, throwable)))
}
