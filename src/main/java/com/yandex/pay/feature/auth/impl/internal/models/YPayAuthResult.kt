/*
 * Result of an auth attempt: user cancellation, a granted OAuth token, or the error that ended it.
 */
package com.yandex.pay.feature.auth.impl.internal.models

import com.yandex.pay.core.auth.model.OAuthToken

internal sealed interface YPayAuthResult {
    object Cancelled : YPayAuthResult

    data class Success(val token: OAuthToken) : YPayAuthResult

    data class Failure(
        val error: Throwable
    ) : YPayAuthResult
}
