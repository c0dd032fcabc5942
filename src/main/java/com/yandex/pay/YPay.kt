package com.yandex.pay

import android.content.Context
import android.os.Build
import com.yandex.pay.di.sdk.ExternalSdkComponentHolder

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
     * The payment session of the config (one per config, kept by the SDK's graph).
     */
    public fun getYandexPaymentSession(context: Context, ypayConfig: YPayConfig): PaymentSession =
        ExternalSdkComponentHolder.getInstance(context).paymentSessionFacade
            .getSessionWithConfig(PaymentSessionKey(ypayConfig.toString()), ypayConfig)
}
