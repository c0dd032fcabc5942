/*
 * Builds the launch intent for a payment session and maps an activity result back to a YPayResult.
 * Intent creation converts the session to a Bolt session and uses its intent factory, returning
 * null when the params carry no session. A parcelable result is read only for PAY_RESULT_CODE.
 */
package com.yandex.pay

import android.app.Activity
import android.content.Context
import android.content.Intent

internal class BoltLauncherContract {

    fun createIntent(context: Context, input: YPayContractParams): Intent? {
        return input.paymentSession?.let {
            val boltSession = it.toBoltSession()
            boltSession.sessionComponent.intentFactory
                .createIntent(context, input.paymentData)
        }
    }

    /**
     * Example: RESULT_CANCELED (0) gives Cancelled, while RESULT_OK (-1) falls into the else
     * branch as a failure, since only code 1 carries a result.
     */
    fun parseResult(resultCode: Int, intent: Intent?): YPayResult {
        return when (resultCode) {
            PAY_RESULT_CODE -> parseResultFrom(intent)
            Activity.RESULT_CANCELED -> YPayResult.Cancelled
            else -> YPayResult.Failure("invalid result code")
        }
    }

    private fun parseResultFrom(result: Intent?): YPayResult {
        // A missing intent and a missing extra under RESULT_KEY both become the same parsing
        // failure.
        return result?.getParcelableExtra<YPayResult>(RESULT_KEY)
            ?: YPayResult.Failure("invalid intent parsing")
    }

    companion object {
        const val PAY_RESULT_CODE: Int = 1
        const val RESULT_KEY = "result_key"
    }
}
