/*
 * A Dagger module that adds a CardBindingReturnDestination to the map of feature graphs, keyed by
 * the CardBindingReturnFeature class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature
import com.yandex.pay.base.presentation.navigation.destination.CardBindingReturnDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class CardBindingReturnNavigationModule {

    /**
     * It has no scope, so a new destination is made each time the map is built; a duplicate key
     * would fail the build.
     */
    @Provides
    @IntoMap
    @FeaturesGraphKey(CardBindingReturnFeature::class)
    fun provideFeature(): FeaturesGraph = CardBindingReturnDestination()
}
