package com.yandex.pay.internal.strategy.error.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.yandex.pay.YPayResult
import com.yandex.pay.internal.Constants

/**
 * Ends a launch that no strategy could run: it returns a failure and closes.
 */
internal class ErrorResultActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val failure = YPayResult.Failure("No payment strategy is available")
        setResult(RESULT_FIRST_USER, Intent().putExtra(Constants.RESULT_KEY, failure))
        finish()
    }
}
