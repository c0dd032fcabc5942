/*
 * Registers the sign-in feature in the host's Dagger graph in two ways. A FeatureFactory keyed by
 * AuthFeature goes into a map multibinding, and a FeatureNavigationProvider goes into a set. The
 * factory receives a Provider of InitAuthDependencies rather than the dependencies themselves, so
 * building it reads none of them.
 */
package com.yandex.pay.feature.auth.impl.api

import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeatureKey
import com.yandex.pay.core.di.feature.FeatureNavigationProvider
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies
import com.yandex.pay.feature.auth.impl.loginsdk.R
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import javax.inject.Provider

/**
 * Offers the host the sign-in feature's factory and its navigation graph.
 */
@Module
class AuthFeatureModule {

    /**
     * The FeatureKey ties this factory to the AuthFeature type in the map. Two entries with the
     * same key in one map would fail the graph.
     */
    @Provides
    @IntoMap
    @FeatureKey(AuthFeature::class)
    fun provideAuthFeatureFactoryIntoMap(dependencies: Provider<InitAuthDependencies>): FeatureFactory =
        AuthFeatureFactory(dependencies)

    /**
     * The lambda runs whenever the host invokes it with a NavController. It inflates
     * ypay_authorize_graph from that controller's inflater on each call.
     */
    @Provides
    @IntoSet
    fun provideNavProviderIntoSet(): FeatureNavigationProvider = FeatureNavigationProvider { navController ->
        navController.navInflater.inflate(R.navigation.ypay_authorize_graph)
    }
}
