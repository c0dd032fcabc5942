/*
 * Turns CookieManager's completion callback into a coroutine resume, resuming once with Unit
 * whatever Boolean arrives.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import android.webkit.ValueCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CookieCallback(
    private val continuation: CancellableContinuation<Unit>
) : ValueCallback<Boolean> {

    override fun onReceiveValue(value: Boolean?) {
        // A cancelled or already resumed continuation is skipped.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
