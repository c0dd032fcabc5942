/*
 * A Dagger module that adds a CardListDestination to the map of feature graphs, with the
 * CardListFeature class as its key.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.CardListFeature
import com.yandex.pay.base.presentation.navigation.destination.CardListDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class CardListNavigationModule {

    /**
     * It has no scope, so each build of the map creates a new CardListDestination.
     */
    @Provides
    @IntoMap
    @FeaturesGraphKey(CardListFeature::class)
    fun provideFeature(): FeaturesGraph = CardListDestination()
}
