/*
 * Holds SDK-wide internal options; removing the session after finish defaults to off.
 */
package com.yandex.pay

internal data class InternalSdkDependencies(
    val removeSessionAfterFinish: Boolean = false,
)
