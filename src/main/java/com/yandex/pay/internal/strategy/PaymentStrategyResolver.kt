/*
 * Picks the PaymentStrategy that starts a payment. Only URL-flow payment data consults the
 * redirection config, which is mapped to a private three-state type. Any other payment data gets
 * EmbeddedStrategy. A missing config, or a provider that yields no strategy, ends in
 * ErrorResultStrategy.
 */
package com.yandex.pay.internal.strategy

import android.content.Context
import com.yandex.pay.PaymentData
import com.yandex.pay.YPayContractParams
import com.yandex.pay.core.remoteconfig.models.RedirectionConfig
import com.yandex.pay.internal.strategy.chrome.ChromeTabStrategyProvider
import com.yandex.pay.internal.strategy.embedded.EmbeddedStrategy
import com.yandex.pay.internal.strategy.error.ErrorResultStrategy
import com.yandex.pay.internal.strategy.yandex.NativeStrategyProvider

/**
 * Резолвит поддерживаемую стратегию для начала произведения оплаты в зависимости от параметров "контракта".
 * Для оплаты по URL стратегия выбирается по конфигу редиректа, для остальных вариантов - встроенный WebView.
 */
internal class PaymentStrategyResolver(
    private val context: Context,
    private val redirectionConfig: RedirectionConfig?
) {

    fun getSupportedPaymentStrategy(
        input: YPayContractParams
    ): PaymentStrategy = when (input.paymentData) {
        is PaymentData.PaymentUrlFlowData -> {
            // A null config leaves type null, and the else branch below then leads to
            // ErrorResultStrategy.
            val type = redirectionConfig?.toRedirectionSchemeType()

            // Enabled tries the native provider first and falls back to Chrome tabs. If both are
            // null, or the WebOnly provider is null, the elvis operator returns
            // ErrorResultStrategy.
            when (type) {
                is RedirectionSchemeType.Enabled -> NativeStrategyProvider(context).strategy
                    ?: ChromeTabStrategyProvider(context).strategy

                is RedirectionSchemeType.WebOnly -> ChromeTabStrategyProvider(context).strategy
                is RedirectionSchemeType.Disabled -> EmbeddedStrategy()
                else -> null
            } ?: ErrorResultStrategy()
        }

        else -> {
            EmbeddedStrategy()
        }
    }

    private fun RedirectionConfig.toRedirectionSchemeType(): RedirectionSchemeType {
        // webRedirectOnly counts only when redirectEnabled is true. For example, enabled true with
        // webOnly true gives WebOnly, while enabled false with webOnly true gives Disabled.
        return if (redirectEnabled and webRedirectOnly) {
            RedirectionSchemeType.WebOnly
        } else if (redirectEnabled) {
            RedirectionSchemeType.Enabled
        } else {
            RedirectionSchemeType.Disabled
        }
    }

    private sealed interface RedirectionSchemeType {
        object Enabled : RedirectionSchemeType
        object WebOnly : RedirectionSchemeType
        object Disabled : RedirectionSchemeType
    }
}
