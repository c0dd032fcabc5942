/*
 * Declares the application-wide Dagger graph and the values it exposes to graphs that depend on
 * it. Its factory takes the context and the analytics environment as instances. The coroutine
 * dispatchers, the coroutine scopes and the store config come from interface bindings in
 * BaseCoreModule. The two metrica values must be bound by CoreAnalyticsModule or by injectable
 * constructors, or the graph will not compile.
 */
package com.yandex.pay.base.di

import android.content.Context
import com.yandex.pay.core.analytics.api.AnalyticsEnvironment
import com.yandex.pay.core.analytics.api.CoreAnalyticsModule
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.MetricaUidProvider
import com.yandex.pay.core.di.scopes.AppScope
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module

/**
 * What the application-wide graph hands to the SDK's graph (ExternalSdkComponent depends on it).
 */
interface BaseDeps {
    val context: Context
    val coroutineScopes: CoroutineScopes
    val coroutineDispatchers: CoroutineDispatchers
    val storeConfig: StoreConfig
    val metricaReporter: MetricaReporter
    val metricaUidProvider: MetricaUidProvider
}

/**
 * The application-wide graph: the context, coroutines, the store config and the metrica reporter.
 */
@AppScope
@Component(modules = [CoreAnalyticsModule::class, BaseCoreModule::class])
interface BaseComponent : BaseDeps {

    @Component.Factory
    interface Factory {
        /**
         * Both arguments become bindings of the graph exactly as passed; context is what
         * BaseDeps.context then returns.
         */
        fun create(
            @BindsInstance context: Context,
            @BindsInstance analyticsEnvironment: AnalyticsEnvironment,
        ): BaseComponent
    }
}

@Module
internal interface BaseCoreModule {
    @Binds
    @AppScope
    fun bindCoroutineDispatchers(impl: DefaultCoroutineDispatchers): CoroutineDispatchers

    @Binds
    @AppScope
    fun bindCoroutineScopes(impl: DefaultCoroutineScopes): CoroutineScopes

    @Binds
    @AppScope
    fun bindStoreConfig(impl: DefaultStoreConfig): StoreConfig
}
