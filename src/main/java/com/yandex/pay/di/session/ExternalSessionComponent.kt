/*
 * Declares the session-scoped graph, the members it exposes to session code, and the factories for
 * its child graphs. Its factory binds the session key, the base config and two optional dependency
 * sets as instances, so any module listed here can inject them without a @Provides method.
 */
package com.yandex.pay.di.session

import com.yandex.pay.InternalActivityDependencies
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.data.di.SessionRepositoryModule
import com.yandex.pay.base.network.di.NetworkMediationModule
import com.yandex.pay.core.auth.di.ExternalAuthModule
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.di.SessionNetworkModule
import com.yandex.pay.di.activity.ExternalYPayActivityComponent
import com.yandex.pay.di.ypaybutton.YPayButtonComponent
import com.yandex.pay.domain.usecases.PaymentDataValidator
import com.yandex.pay.presentation.navigation.IntentFactory
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * One graph per payment session (DaggerExternalSdkComponent's ExternalSessionComponentImpl): its
 * network, sign-in, repositories and use cases; the payment activity's and the pay button's graphs
 * are opened from it.
 */
@SessionScope
@Subcomponent(
    modules = [
        SessionModule::class,
        SessionNetworkModule::class,
        ExternalAuthModule::class,
        SessionRepositoryModule::class,
        NetworkMediationModule::class,
    ]
)
internal interface ExternalSessionComponent : SessionComponent {

    /**
     * This type must be a subtype of SessionComponent.IntentFactory for the override to compile,
     * so code that holds only a SessionComponent still gets this binding.
     */
    override val intentFactory: IntentFactory

    /**
     * Declared only on this interface: code that holds a SessionComponent cannot reach the
     * validator or the activity factory through that type.
     */
    fun paymentDataValidator(): PaymentDataValidator

    override fun buttonComponentFactory(): YPayButtonComponent.Factory

    fun activityComponentFactory(): ExternalYPayActivityComponent.Factory

    @Subcomponent.Factory
    interface Factory {
        /**
         * The two nullable parameters may be passed as null.
         */
        fun create(
            @BindsInstance sessionKey: PaymentSessionKey,
            @BindsInstance config: BaseConfig,
            @BindsInstance activityDependencies: InternalActivityDependencies?,
            @BindsInstance sessionDependencies: InternalSessionDependencies?,
        ): ExternalSessionComponent
    }
}
