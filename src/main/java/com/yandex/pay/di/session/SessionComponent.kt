package com.yandex.pay.di.session

import android.content.Context
import android.content.Intent
import com.yandex.pay.PaymentData
import com.yandex.pay.SessionConfig
import com.yandex.pay.core.remoteconfig.RemoteConfig
import com.yandex.pay.data.metrica.MetricaSender

/**
 * A payment session's component, as the SDK's own session (BoltPaymentSession) uses it. The session
 * graph that implements it is joined with YPayActivity; there intentFactory becomes
 * presentation.navigation.IntentFactory and metrica() the session's Metrica.
 */
internal interface SessionComponent {
    val sessionConfig: SessionConfig

    val intentFactory: IntentFactory

    fun metrica(): MetricaSender

    fun remoteConfig(): RemoteConfig

    /** Builds the intent of the embedded payment activity for the payment data. */
    fun interface IntentFactory {
        fun createIntent(context: Context, paymentData: PaymentData): Intent
    }
}
