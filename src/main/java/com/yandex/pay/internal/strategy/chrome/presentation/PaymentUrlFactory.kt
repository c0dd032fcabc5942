/*
 * Builds the browser payment URL from the session config, the merchant's payment URL and the
 * client id. The host is picked by environment and formatted into HOST_FORMAT. Each value is then
 * appended as an encoded query parameter through Uri.Builder.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

import android.net.Uri
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSession
import com.yandex.pay.YPayApiEnvironment

internal object PaymentUrlFactory {
    private const val STAGE_LINK = "applink.test.pay.yandex.ru"

    private const val PROD_LINK = "applink.pay.yandex.ru"
    private const val SANDBOX_LINK = "applink.sandbox.pay.yandex.ru"

    private const val HOST_FORMAT = "https://mobsdk.%s/payment"
    private const val LINK_KEY = "link"
    private const val SESSION_ID_KEY = "sessionId"
    private const val CLIENT_ID_KEY = "clientId"
    private const val MERCHANT_ID_KEY = "merchantId"
    private const val METADATA_KEY = "metadata"
    private const val CONTRACT_VERSION_KEY = "contractVersion"

    internal fun createPaymentUrl(
        clientId: String,
        paymentData: PaymentData.PaymentUrlFlowData,
        paymentSession: PaymentSession,
    ): String {

        // Only the environment selects the host. Session id and merchant id come from the same
        // sessionConfig below.
        val host = getHostByEnvironment(paymentSession.sessionConfig.environment)

        return Uri.parse(host)
            .buildUpon()
            .appendQueryParameter(LINK_KEY, paymentData.paymentUrl)
            .appendQueryParameter(SESSION_ID_KEY, paymentSession.sessionConfig.sessionId)
            .appendQueryParameter(CLIENT_ID_KEY, clientId)
            .appendQueryParameter(MERCHANT_ID_KEY, paymentSession.sessionConfig.merchantId.value)
            .appendQueryParameter(CONTRACT_VERSION_KEY, "1.0.0")
            .appendQueryParameter(METADATA_KEY, paymentData.metadata?.value)
            .build()
            .toString()
    }

    private fun getHostByEnvironment(environment: YPayApiEnvironment): String {
        // Because this when is used as an expression, it must cover every YPayApiEnvironment
        // value, so any new environment has to be mapped here before the code compiles. The chosen
        // link replaces the %s in HOST_FORMAT.
        return when (environment) {
            YPayApiEnvironment.PROD -> PROD_LINK
            YPayApiEnvironment.SANDBOX -> SANDBOX_LINK
        }.let { String.format(HOST_FORMAT, it) }
    }
}
