/*
 * Contributes the split-info navigation graph to a Dagger map of FeaturesGraph entries keyed by
 * feature class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.SplitInfoFeature
import com.yandex.pay.base.presentation.navigation.destination.SplitInfoDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class SplitInfoNavigationModule {

    /**
     * The map entry's key is SplitInfoFeature and its value is a new SplitInfoDestination, typed
     * as FeaturesGraph.
     */
    @Provides
    @IntoMap
    @FeaturesGraphKey(SplitInfoFeature::class)
    fun provideFeature(): FeaturesGraph = SplitInfoDestination()
}
