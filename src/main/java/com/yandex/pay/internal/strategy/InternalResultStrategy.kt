/*
 * Turns an activity result into a YPayResult: a cancel maps to Cancelled, code 1 reads the
 * parcelled result from the intent, and any other code fails. A missing intent or extra also
 * yields Failure.
 */
package com.yandex.pay.internal.strategy

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import com.yandex.pay.YPayResult
import com.yandex.pay.internal.Constants

internal abstract class InternalResultStrategy : PaymentStrategy {

    private companion object {
        @Deprecated("Internal payment result code.")
        const val PAY_RESULT_CODE = 1
    }

    override fun parseResult(resultCode: Int, intent: Intent?): YPayResult {
        return when (resultCode) {
            RESULT_CANCELED -> YPayResult.Cancelled
            // RESULT_OK is -1, not 1, so an OK result falls through to the Failure branch.
            PAY_RESULT_CODE -> parseResultFrom(intent)
            else -> YPayResult.Failure("invalid result code")
        }
    }

    private fun parseResultFrom(result: Intent?): YPayResult {
        return result?.getParcelableExtra<YPayResult>(Constants.RESULT_KEY)
            ?: YPayResult.Failure("invalid intent parsing")
    }
}
