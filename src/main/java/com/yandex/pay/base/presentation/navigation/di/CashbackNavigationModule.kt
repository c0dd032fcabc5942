/*
 * A Dagger module that adds a CashbackDestination to the map of feature graphs, with the
 * CashbackFeature class as its key.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.CashbackFeature
import com.yandex.pay.base.presentation.navigation.destination.CashbackDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class CashbackNavigationModule {

    /**
     * It has no scope, so every build of the map makes a new CashbackDestination; a duplicate key
     * would fail the build.
     */
    @Provides
    @IntoMap
    @FeaturesGraphKey(CashbackFeature::class)
    fun provideFeature(): FeaturesGraph = CashbackDestination()
}
