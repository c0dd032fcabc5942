/*
 * Contributes the external-link navigation graph to a Dagger map of FeaturesGraph entries keyed by
 * feature class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.presentation.navigation.destination.ExternalLinkDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class ExternalLinkNavigationModule {

    /**
     * The map entry's key is ExternalLinkFeature and its value is a new ExternalLinkDestination,
     * typed as FeaturesGraph.
     */
    @Provides
    @IntoMap
    @FeaturesGraphKey(ExternalLinkFeature::class)
    fun provideFeature(): FeaturesGraph = ExternalLinkDestination()
}
