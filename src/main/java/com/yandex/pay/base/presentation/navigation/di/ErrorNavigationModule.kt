/*
 * A Dagger module that adds an ErrorDestination to the map of feature graphs, keyed by the
 * ErrorFeature class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.ErrorFeature
import com.yandex.pay.base.presentation.navigation.destination.ErrorDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class ErrorNavigationModule {

    /**
     * It has no scope, so a new ErrorDestination is made each time the map is built.
     */
    @Provides
    @IntoMap
    @FeaturesGraphKey(ErrorFeature::class)
    fun provideFeature(): FeaturesGraph = ErrorDestination()
}
