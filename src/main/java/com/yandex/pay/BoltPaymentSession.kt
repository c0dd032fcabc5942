/*
 * Wraps a SessionComponent as a PaymentSession that also sends analytics events and exposes
 * redirection config, each delegated to the component. sessionConfig is read once at construction,
 * but redirectionConfig is read from remote config on every access. Binding passes this session
 * itself, with the optional args, to the listener.
 */
package com.yandex.pay

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.remoteconfig.RedirectionConfigProvider
import com.yandex.pay.core.remoteconfig.models.RedirectionConfig
import com.yandex.pay.data.metrica.MetricaSender
import com.yandex.pay.di.session.SessionComponent

internal class BoltPaymentSession(
    internal val sessionComponent: SessionComponent
) : PaymentSession,
    MetricaSender,
    RedirectionConfigProvider
{
    override val sessionConfig: SessionConfig =
        sessionComponent.sessionConfig

    override fun bindTo(sessionListener: SessionListener, args: SessionListenerArgs?) {
        sessionListener.bindTo(this, args)
    }

    override fun send(event: Event) {
        sessionComponent.metrica().send(event)
    }

    override val redirectionConfig: RedirectionConfig
        get() = sessionComponent.remoteConfig().redirectionConfig
}
