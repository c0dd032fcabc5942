package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError
import org.json.JSONObject

/** Sends the SDK's analytics events and errors with the session's parameters. */
abstract class Metrica {
    abstract fun send(event: Event)

    abstract fun sendError(rtmError: RtmError)

    /** A state that the code should never reach. */
    fun reportLogicError(message: String) = sendError(RtmError(IllegalStateException(message)))

    fun reportException(throwable: Throwable, message: String) = sendError(RtmError(RuntimeException(message, throwable)))

    /** A payment that failed, with where it failed and what the payment was (e.g. {"split_payment":true}). */
    fun reportTransactionError(message: String, throwable: Throwable, additional: JSONObject? = null) =
        sendError(RtmError(IllegalStateException(listOfNotNull(message, additional).joinToString(" "), throwable)))

    /** Something that went wrong with the bank's SDK, told by its event. */
    fun reportBankSdkError(event: Event) = sendError(RtmError(IllegalStateException("${event.name}: ${event.description}")))
}
