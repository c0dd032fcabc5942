package com.yandex.pay.core.analytics.api

import com.yandex.pay.core.analytics.api.errors.RtmError

/**
 * Sends analytics events and errors, each with the base params of the session.
 */
interface MetricaReporter {

    fun sendEvent(event: Event, baseParams: Map<String, String>)

    fun sendError(error: RtmError, baseParams: Map<String, String>)
}

/**
 * Takes the signed-in user's id for analytics; null clears it.
 */
interface MetricaUidProvider {

    fun provideUserUid(uid: MetricaUid?)
}

@JvmInline
value class MetricaUid(val value: String)
