/*
 * Maps each YPayResult outcome to its redirection analytics event, and passes a failure's errorMsg
 * on to the Error event.
 */
package com.yandex.pay.metrica

import com.yandex.pay.YPayResult
import com.yandex.pay.core.analytics.api.Event

public fun YPayResult.toRedirectionMetricaEvent(): Event =
    when (this) {
        is YPayResult.Success -> RedirectionResultEvent.Success
        is YPayResult.Cancelled -> RedirectionResultEvent.Cancelled
        is YPayResult.Failure -> RedirectionResultEvent.Error(errorMsg)
    }
