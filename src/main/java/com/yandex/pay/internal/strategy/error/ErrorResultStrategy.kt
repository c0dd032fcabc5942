package com.yandex.pay.internal.strategy.error

import android.content.Context
import android.content.Intent
import com.yandex.pay.YPayContractParams
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.internal.strategy.InternalResultStrategy
import com.yandex.pay.internal.strategy.error.presentation.ErrorResultActivity
import com.yandex.pay.metrica.StrategySelectionEvent

/**
 * Used when no strategy can run the payment: it starts an activity that returns a failure at once.
 */
internal class ErrorResultStrategy : InternalResultStrategy() {

    override fun getStartIntent(context: Context, yPayContractParams: YPayContractParams): Intent =
        Intent(context, ErrorResultActivity::class.java)

    override fun toMetricaEvent(): Event = StrategySelectionEvent.Error(appName = "com.yandex.pay")
}
