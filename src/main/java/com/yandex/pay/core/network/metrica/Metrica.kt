package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError

/** Sends the SDK's analytics events and errors with the session's parameters. */
abstract class Metrica {
    abstract fun send(event: Event)

    abstract fun sendError(rtmError: RtmError)
}
