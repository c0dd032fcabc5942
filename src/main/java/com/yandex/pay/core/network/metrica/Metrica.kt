package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError

/** Sends the SDK's analytics events and errors with the session's parameters. */
abstract class Metrica {
    abstract fun send(event: Event)

    abstract fun sendError(rtmError: RtmError)

    /** A state that the code should never reach. */
    fun reportLogicError(message: String) = sendError(RtmError(IllegalStateException(message)))

    fun reportException(throwable: Throwable, message: String) = sendError(RtmError(RuntimeException(message, throwable)))

    /** A failure around the bank's SDK, named by its event. */
    fun reportBankSdkError(event: Event) = sendError(RtmError(IllegalStateException(event.name)))

    /** A payment that failed, with where it failed. */
    fun reportTransactionError(message: String, throwable: Throwable) =
        sendError(RtmError(IllegalStateException(message, throwable)))
}
