/*
 * Starts payment through an activity built by BoltLauncherContract and reads its result through
 * the same contract, reporting a fixed application name for analytics.
 */
package com.yandex.pay.internal.strategy.embedded

import android.content.Context
import android.content.Intent
import com.yandex.pay.BoltLauncherContract
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayResult
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.metrica.StrategySelectionEvent

class EmbeddedStrategy : PaymentStrategy {

    private val boltLauncherContract = BoltLauncherContract()

    /**
     * Unlike NativeStrategy, a null intent from the contract is not skipped here but throws
     * IllegalStateException.
     */
    override fun getStartIntent(context: Context, yPayContractParams: YPayContractParams): Intent =
        boltLauncherContract.createIntent(context, yPayContractParams)
            ?: error("Error in intent creation process")

    override fun parseResult(resultCode: Int, intent: Intent?): YPayResult =
        boltLauncherContract.parseResult(resultCode, intent)

    override fun toMetricaEvent(): Event = StrategySelectionEvent.Embedded(
        appName = "com.yandex.pay",
    )
}
