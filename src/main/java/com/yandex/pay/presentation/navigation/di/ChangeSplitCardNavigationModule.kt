/*
 * Dagger module that puts a ChangeSplitCardDestination into the multibound FeaturesGraph map under
 * the ChangeSplitCardFeature key, building a fresh one on each call and holding no state.
 */
package com.yandex.pay.presentation.navigation.di

import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import com.yandex.pay.presentation.navigation.api.ChangeSplitCardFeature
import com.yandex.pay.presentation.navigation.destination.ChangeSplitCardDestination
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class ChangeSplitCardNavigationModule {

    @Provides
    @IntoMap
    @FeaturesGraphKey(ChangeSplitCardFeature::class)
    fun provideFeature(): FeaturesGraph = ChangeSplitCardDestination()
}
