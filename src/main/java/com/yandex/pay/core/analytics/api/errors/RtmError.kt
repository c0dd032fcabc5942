package com.yandex.pay.core.analytics.api.errors

/**
 * An error reported to analytics.
 */
data class RtmError(val exception: Throwable)
