package com.yandex.pay.di.session

import android.content.Context
import android.content.Intent
import com.yandex.pay.PaymentData
import com.yandex.pay.SessionConfig
import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.remoteconfig.RemoteConfig
import com.yandex.pay.di.ypaybutton.YPayButtonComponent

/**
 * A payment session's component, as the SDK's own session (BoltPaymentSession) uses it.
 * ExternalSessionComponent, the session graph, implements it; its intent factory is
 * presentation.navigation.IntentFactory.
 */
internal interface SessionComponent {
    val sessionConfig: SessionConfig

    val intentFactory: IntentFactory

    val sessionLifecycleObserver: ISessionLifecycleObserver

    fun metrica(): Metrica

    fun remoteConfig(): RemoteConfig

    fun buttonComponentFactory(): YPayButtonComponent.Factory

    /** Builds the intent of the embedded payment activity for the payment data. */
    fun interface IntentFactory {
        fun createIntent(context: Context, paymentData: PaymentData): Intent
    }
}
