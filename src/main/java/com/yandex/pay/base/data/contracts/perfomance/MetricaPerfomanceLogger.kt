package com.yandex.pay.base.data.contracts.perfomance

import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.utils.markNow
import javax.inject.Inject

/**
 * Sends the time from the logger's creation (the session's start) to the first complete start,
 * once.
 */
internal class MetricaPerfomanceLogger @Inject constructor(
    private val metrica: Metrica,
) : IPerfomanceLogger {

    private val start = markNow()
    private var isStartComplete = false

    override fun markAppStartComplete() {
        if (isStartComplete) return
        isStartComplete = true
        metrica.send(AppStartComplete(start.elapsedNow().inWholeMilliseconds))
    }

    private class AppStartComplete(timeMs: Long) : Event {
        override val name: String = "app_start_complete"
        override val description: String = "The payment content has loaded"
        override val additionalParams: Map<String, String> = mapOf("time" to timeMs.toString())
        override val additionalParamsComplex: ComplexObjectParam? = null
    }
}
