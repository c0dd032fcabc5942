/*
 * Implements the payment activity-result contract by choosing a payment strategy per launch and
 * parsing the result with that same strategy. createIntent stores the params and the chosen
 * strategy in a shared holder. parseResult reads them back and then clears the holder, so the two
 * calls pair up for each launch. Metrics and redirection config come from the params' payment
 * session, and only when it implements MetricaSender or RedirectionConfigProvider.
 */
package com.yandex.pay

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.pay.core.remoteconfig.RedirectionConfigProvider
import com.yandex.pay.core.remoteconfig.models.RedirectionConfig
import com.yandex.pay.data.metrica.MetricaSender
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.PaymentStrategyResolver
import com.yandex.pay.internal.strategy.error.ErrorResultStrategy
import com.yandex.pay.metrica.toRedirectionMetricaEvent

/**
 * Resolves a payment strategy for the given params and delegates intent creation and result parsing to it.
 */
internal class InternalYPayContract(private val lazyHolder: Lazy<YPayContractInfoHolder>) :
    ActivityResultContract<YPayContractParams, YPayResult>() {

    /**
     * Resolved lazily, so the holder is created only when the contract is first used.
     */
    private val holder: YPayContractInfoHolder get() = lazyHolder.value

    override fun createIntent(context: Context, input: YPayContractParams): Intent {
        // Params are stored first because redirectionConfig and metricaSender read the session
        // from holder.params.
        holder.params = input

        val resolver = PaymentStrategyResolver(context, redirectionConfig)
        val strategy = resolver.getSupportedPaymentStrategy(input)
        strategy.reportSelectedStrategy()

        // If the chosen strategy throws while building its intent, an ErrorResultStrategy is
        // recorded and its intent is returned, so parseResult still has a strategy to use.
        return try {
            val intent = strategy.getStartIntent(context, input)
            holder.strategy = strategy
            intent
        } catch (e: Exception) {
            val errorResultStrategy = ErrorResultStrategy()
            holder.strategy = errorResultStrategy
            errorResultStrategy.getStartIntent(context, input)
        }
    }

    /**
     * Failure when no strategy was recorded. The result is reported through the launch's session,
     * then the holder is cleared.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): YPayResult =
        (selectedStrategy?.parseResult(resultCode, intent)
            ?: YPayResult.Failure("unresolved payment strategy"))
            .also { it.reportRedirectionResult() }
            .also { holder.clearInfo() }

    private val selectedStrategy get() = holder.strategy

    /**
     * Null when no params are stored or the session is not a MetricaSender; reports are then
     * skipped.
     */
    private val metricaSender get() = holder.params?.paymentSession as? MetricaSender

    /**
     * Null under the same conditions, in which case the resolver gets no redirection config.
     */
    private val redirectionConfig: RedirectionConfig?
        get() = (holder.params?.paymentSession as? RedirectionConfigProvider)?.redirectionConfig

    private fun PaymentStrategy.reportSelectedStrategy() {
        metricaSender?.send(toMetricaEvent())
    }

    private fun YPayResult.reportRedirectionResult() {
        metricaSender?.send(toRedirectionMetricaEvent())
    }
}
