/*
 * A Dagger module that adds a CartDestination to the map of feature graphs, keyed by the
 * CartFeature class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.destination.CartDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class CartNavigationModule {

    /**
     * It has no scope, so a new CartDestination is made each time the map is built.
     */
    @Provides
    @IntoMap
    @FeaturesGraphKey(CartFeature::class)
    fun provideFeature(): FeaturesGraph = CartDestination()
}
