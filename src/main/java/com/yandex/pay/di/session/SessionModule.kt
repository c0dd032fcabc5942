/*
 * Supplies per-session Dagger bindings. Metrica, the payment data validator and the session events
 * handler are bound to their implementations, and the companion derives values from BaseConfig and
 * the session id. The session id is resolved first and then feeds SessionConfig. The environment
 * from BaseConfig both names the SharedPreferences file and selects the public API environment.
 * Every binding except the events handler is SessionScope, so each session component keeps one
 * instance of it.
 */
package com.yandex.pay.di.session

import android.content.Context
import android.content.SharedPreferences

import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.MerchantId
import com.yandex.pay.SessionConfig
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.MerchantData
import com.yandex.pay.base.core.contracts.ISessionEventsHandler
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.data.metrica.MetricaImpl
import com.yandex.pay.domain.usecases.PaymentDataValidator
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl
import com.yandex.pay.session.SessionIdGenerator

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal interface SessionModule {

    @Binds
    @SessionScope
    fun metrica(impl: MetricaImpl): Metrica

    @Binds
    @SessionScope
    fun bindPaymentDataValidator(impl: PaymentDataValidatorImpl): PaymentDataValidator

    @Binds
    fun bindSessionEventsHandler(impl: SessionEventsHandlerImpl): ISessionEventsHandler

    companion object {

        @SessionScope
        @Provides
        fun provideMerchantData(
            config: BaseConfig
        ): MerchantData = config.merchantData

        @SessionScope
        @Provides
        fun provideYPayApiEnvironment(config: BaseConfig): Environment = config.environment

        /**
         * An id supplied through InternalSessionDependencies wins. If the dependencies or their
         * sessionId are null, a new id is generated.
         */
        @SessionScope
        @Provides
        fun provideSessionId(
            sessionIdGenerator: SessionIdGenerator,
            config: InternalSessionDependencies?,
        ): SessionId = config?.sessionId?.let { SessionId(it) } ?: sessionIdGenerator.generateSessionId()

        @SessionScope
        @Provides
        fun provideFormIdHolder(generator: FormIdGenerator): FormIdHolder =
            FormIdHolder(generator)

        /**
         * Each environment gets its own file; for example, PROD gives YandexPay_PROD, so data from
         * different environments stays apart.
         */
        @SessionScope
        @Provides
        fun provideSharedPreferences(
            @ApplicationContext context: Context,
            payEnvironment: Environment
        ): SharedPreferences = context.getSharedPreferences(
            "YandexPay_${payEnvironment.name}",
            Context.MODE_PRIVATE
        )

        @SessionScope
        @Provides
        fun provideSessionConfig(
            config: BaseConfig,
            sessionId: SessionId
        ): SessionConfig = SessionConfig(
            sessionId = sessionId.value,
            merchantId = MerchantId(value = config.merchantData.id.value),
            environment = when (config.environment) {
                // Only PROD maps to the production API; every other environment falls back to
                // SANDBOX.
                Environment.PROD -> YPayApiEnvironment.PROD
                else -> YPayApiEnvironment.SANDBOX
            }
        )
    }
}
