/*
 * A Dagger module that adds a BottomSheetNavDestination to the map of feature graphs, with the
 * BottomSheetNavFeature class as its key.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.BottomSheetNavFeature
import com.yandex.pay.base.presentation.navigation.destination.BottomSheetNavDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class BottomSheetNavNavigationModule {

    /**
     * It has no scope, so every build of the map creates a new BottomSheetNavDestination.
     */
    @Provides
    @IntoMap
    @FeaturesGraphKey(BottomSheetNavFeature::class)
    fun provideFeature(): FeaturesGraph = BottomSheetNavDestination()
}
