package com.yandex.pay

import android.content.Context
import android.os.Build
import java.util.UUID

/**
 * The SDK's entry: its settings and the merchant's payment sessions.
 */
public object YPay {
    public const val libraryVersion: String = "2.3.3"

    public var theme: YPayThemeColorScheme = YPayThemeColorScheme.SYSTEM
    public var locale: Locale = Locale.SYSTEM

    /**
     * Supported only on API level 24 (Android 7.0, N) or newer.
     */
    public val isSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    /**
     * A payment session for the merchant and environment of the config.
     *
     * The SDK's own sessions (BoltPaymentSession) come from its session graph, which is joined with
     * YPayActivity; until then the session carries its config alone. The browser-tab strategy runs with
     * it; the embedded and payment-app ones need the session's component, cannot build their intent, and
     * the launch ends with the error result.
     */
    public fun getYandexPaymentSession(context: Context, ypayConfig: YPayConfig): PaymentSession =
        ConfigSession(
            SessionConfig(
                sessionId = UUID.randomUUID().toString(),
                merchantId = ypayConfig.merchantData.id,
                environment = ypayConfig.environment,
            )
        )

    private class ConfigSession(override val sessionConfig: SessionConfig) : PaymentSession {
        override fun bindTo(sessionListener: SessionListener, args: SessionListenerArgs?) {
            sessionListener.bindTo(this, args)
        }
    }
}
