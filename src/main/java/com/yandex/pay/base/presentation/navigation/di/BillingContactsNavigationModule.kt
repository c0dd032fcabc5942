/*
 * A Dagger module that adds a BillingContactsDestination to the map of feature graphs, keyed by
 * the BillingContactsFeature class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.destination.BillingContactsDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class BillingContactsNavigationModule {

    /**
     * It has no scope, so each build of the map makes a new destination; a second binding with
     * this key would fail the build.
     */
    @Provides
    @IntoMap
    @FeaturesGraphKey(BillingContactsFeature::class)
    fun provideFeature(): FeaturesGraph = BillingContactsDestination()
}
