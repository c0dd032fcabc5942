/*
 * Builds the launch intent for the browser-tab payment flow and describes the chosen browser for
 * analytics. getStartIntent asks PaymentUrlFactory for the payment URL and passes it, the browser
 * package and the payment data to ChromeTabPaymentActivity. If the contract's payment data is not
 * a payment-URL flow, it returns an intent for ErrorResultActivity instead.
 */
package com.yandex.pay.internal.strategy.chrome

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.yandex.pay.PaymentData
import com.yandex.pay.YPayContractParams
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.internal.strategy.InternalResultStrategy
import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabPaymentActivity
import com.yandex.pay.internal.strategy.chrome.presentation.PaymentUrlFactory
import com.yandex.pay.internal.strategy.error.presentation.ErrorResultActivity
import com.yandex.pay.metrica.StrategySelectionEvent

internal class ChromeTabStrategy(
    private val packageName: String,
    private val availablePackagesNames: List<String>,
    private val clientId: String,
) : InternalResultStrategy() {

    override fun getStartIntent(
        context: Context,
        yPayContractParams: YPayContractParams,
    ): Intent {

        val errorIntent = Intent(context, ErrorResultActivity::class.java)
        // Only PaymentUrlFlowData carries the merchant payment URL that the factory needs, so any
        // other subtype returns the error-screen intent built above.
        val paymentUrlFlowData = yPayContractParams.paymentData as? PaymentData.PaymentUrlFlowData
            ?: return errorIntent

        val paymentUrl = PaymentUrlFactory.createPaymentUrl(
            clientId = clientId,
            paymentData = paymentUrlFlowData,
            paymentSession = yPayContractParams.paymentSession,
        )

        return Intent(context, ChromeTabPaymentActivity::class.java).apply {
            // These extra keys must match the ones ChromeTabPaymentActivity.onCreate reads
            // ("browser_package_name" and "payment_url").
            putExtra("browser_package_name", packageName)
            putExtra("payment_data", yPayContractParams.paymentData as Parcelable)
            putExtra("payment_url", paymentUrl)
        }
    }

    override fun toMetricaEvent(): Event {
        // Reports the selected package together with every supported, priority-sorted candidate
        // that the provider found.
        return StrategySelectionEvent.ChromeTab(
            appName = packageName,
            appsList = availablePackagesNames,
        )
    }
}
