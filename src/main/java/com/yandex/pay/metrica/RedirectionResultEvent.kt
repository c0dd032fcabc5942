/*
 * Defines the analytics events recorded when a redirection finishes. Every one is named
 * redirection_result, and only the type parameter tells them apart.
 */
package com.yandex.pay.metrica

import com.yandex.pay.core.analytics.api.Event

sealed class RedirectionResultEvent(
    override val name: String = EVENT_NAME,
    override val description: String = "",
    override val additionalParams: Map<String, String>
) : Event {

    object Success : RedirectionResultEvent(
        additionalParams = mapOf(EVENT_TYPE to "Success")
    )

    object Cancelled : RedirectionResultEvent(
        additionalParams = mapOf(EVENT_TYPE to "Cancelled")
    )

    /**
     * Error is a class rather than an object, so a new instance is made for each failure to carry
     * its message under error_message.
     */
    class Error(
        errorMsg: String
    ) : RedirectionResultEvent(
        additionalParams = mapOf(EVENT_TYPE to "Error", "error_message" to errorMsg)
    )

    companion object {
        private const val EVENT_NAME = "redirection_result"
        private const val EVENT_TYPE = "type"
    }
}
