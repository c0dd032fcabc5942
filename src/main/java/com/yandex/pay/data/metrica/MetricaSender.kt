/*
 * Declares a one-method contract for dispatching a single analytics Event.
 */
package com.yandex.pay.data.metrica

import com.yandex.pay.core.analytics.api.Event

internal interface MetricaSender {

    fun send(event: Event)
}
