/*
 * Keeps a start mark taken at construction and a nullable orientation that doubles as the tracking
 * switch, and sends each result to Metrica as a small private Event. Orientation events go out
 * only between startOrientationTracking and stopOrientationTracking.
 */
package com.yandex.pay.base.data.contracts.perfomance

import android.content.res.Configuration
import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.utils.markNow
import javax.inject.Inject

/**
 * Sends the time from the logger's creation (the session's start) to the first complete start,
 * once, and each change of the form's orientation while it is tracked.
 */
internal class MetricaPerfomanceLogger @Inject constructor(
    private val metrica: Metrica,
) : IPerfomanceLogger {

    private val start = markNow()
    private var isStartComplete = false
    /**
     * Null means not tracking; otherwise it holds the last orientation sent, or
     * ORIENTATION_UNDEFINED right after tracking starts.
     */
    private var orientation: Int? = null

    override fun startOrientationTracking() {
        // Starting from UNDEFINED makes the first update with a real orientation send an event;
        // restarting tracking does the same even if the orientation has not changed.
        orientation = Configuration.ORIENTATION_UNDEFINED
    }

    override fun stopOrientationTracking() {
        orientation = null
    }

    override fun updateConfiguration(configuration: Configuration) {
        val tracked = orientation ?: return
        // Example: tracking starts at UNDEFINED, an update with PORTRAIT sends "portrait", a
        // second PORTRAIT sends nothing, then LANDSCAPE sends "landscape".
        if (tracked != configuration.orientation) {
            orientation = configuration.orientation
            metrica.send(OrientationChanged(configuration.orientation))
        }
    }

    override fun markAppStartComplete() {
        if (isStartComplete) return
        isStartComplete = true
        // Elapsed time since construction in whole milliseconds; a call 1500.7 ms after creation
        // sends "1500".
        metrica.send(AppStartComplete(start.elapsedNow().inWholeMilliseconds))
    }

    private class OrientationChanged(orientation: Int) : Event {
        override val name: String = "orientation_changed"
        override val description: String = "The payment form's orientation has changed"
        override val additionalParams: Map<String, String> =
            mapOf("orientation" to if (orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait")
        override val additionalParamsComplex: ComplexObjectParam? = null
    }

    private class AppStartComplete(timeMs: Long) : Event {
        override val name: String = "app_start_complete"
        override val description: String = "The payment content has loaded"
        override val additionalParams: Map<String, String> = mapOf("time" to timeMs.toString())
        override val additionalParamsComplex: ComplexObjectParam? = null
    }
}
