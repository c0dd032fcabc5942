/*
 * Dagger module that puts a CheckOutWebViewDestination into the multibound FeaturesGraph map under
 * the CheckOutWebViewFeature key, building a fresh one on each call and holding no state.
 */
package com.yandex.pay.presentation.navigation.di

import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import com.yandex.pay.presentation.navigation.api.CheckOutWebViewFeature
import com.yandex.pay.presentation.navigation.destination.CheckOutWebViewDestination
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class CheckOutWebViewNavigationModule {

    @Provides
    @IntoMap
    @FeaturesGraphKey(CheckOutWebViewFeature::class)
    fun providePayment(): FeaturesGraph = CheckOutWebViewDestination()
}
