/*
 * Dagger module that puts a SplashDestination into the multibound FeaturesGraph map under the
 * SplashFeature key, building a fresh one on each call.
 */
package com.yandex.pay.presentation.navigation.di

import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import com.yandex.pay.presentation.navigation.api.SplashFeature
import com.yandex.pay.presentation.navigation.destination.SplashDestination
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class SplashNavigationModule {

    @Provides
    @IntoMap
    @FeaturesGraphKey(SplashFeature::class)
    fun provideFeature(): FeaturesGraph = SplashDestination()
}
