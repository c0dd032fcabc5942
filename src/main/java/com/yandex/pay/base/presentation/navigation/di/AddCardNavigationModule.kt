/*
 * A Dagger module that adds an AddCardDestination to the map of feature graphs, with the
 * AddCardFeature class as its key.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.AddCardFeature
import com.yandex.pay.base.presentation.navigation.destination.AddCardDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class AddCardNavigationModule {

    /**
     * It has no scope, so a new destination is made each time the map is built.
     */
    @Provides
    @IntoMap
    @FeaturesGraphKey(AddCardFeature::class)
    fun provideFeature(): FeaturesGraph = AddCardDestination()
}
