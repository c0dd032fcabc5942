package com.yandex.pay.internal.strategy

import android.content.Context
import android.content.Intent
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayResult
import com.yandex.pay.core.analytics.api.Event

/**
 * One way to run a payment: the intent that starts it, and the result read from what it returns.
 */
internal interface PaymentStrategy {
    fun getStartIntent(context: Context, yPayContractParams: YPayContractParams): Intent

    fun parseResult(resultCode: Int, intent: Intent?): YPayResult

    fun toMetricaEvent(): Event
}
