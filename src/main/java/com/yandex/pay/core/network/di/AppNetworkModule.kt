/*
 * Dagger module for SDK-wide network objects, all in SdkScope. One ConnectionProviderImpl is
 * created and exposed as both NetworkConnection and NetworkConnectionObserver. The state read
 * through one therefore comes from the callbacks started through the other. Serializer is bound to
 * KotlinSerializer, and the polling options come from a companion provider that needs no module
 * instance.
 */
package com.yandex.pay.core.network.di

import android.content.Context
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import dagger.Module
import dagger.Provides

/** What the whole SDK shares: connectivity, the serializer and the polling rules. */
@Module
class AppNetworkModule {

    /**
     * Scoped so that both interface bindings below receive this same instance.
     */
    @Provides
    @SdkScope
    @JvmName("provideConnectionProviderImpl\$core_network_release")
    internal fun provideConnectionProviderImpl(@ApplicationContext context: Context) = ConnectionProviderImpl(context)

    /**
     * Returns the shared instance itself; no wrapper is made.
     */
    @Provides
    @SdkScope
    @JvmName("networkConnection\$core_network_release")
    internal fun networkConnection(impl: ConnectionProviderImpl): NetworkConnection = impl

    @Provides
    @SdkScope
    @JvmName("connectivityManagerHolder\$core_network_release")
    internal fun connectivityManagerHolder(impl: ConnectionProviderImpl): NetworkConnectionObserver = impl

    /**
     * Every injection of Serializer, such as Network's constructor, receives the KotlinSerializer.
     */
    @Provides
    @SdkScope
    @JvmName("providesKotlinSerializer\$core_network_release")
    internal fun providesKotlinSerializer(serializer: KotlinSerializer): Serializer = serializer

    companion object {
        /** A transaction or a binding is asked after once a second, for at most five minutes. */
        @Provides
        @SdkScope
        @JvmName("providePollingOptions\$core_network_release")
        internal fun providePollingOptions() = PollingOptions(intervalMillis = 1_000, maxAttempts = 300)
    }
}
