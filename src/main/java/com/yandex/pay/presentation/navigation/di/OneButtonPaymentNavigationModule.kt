/*
 * Dagger module that puts a OneButtonPaymentDestination into the multibound FeaturesGraph map
 * under the OneButtonPaymentFeature key, building a fresh one on each call and holding no state.
 */
package com.yandex.pay.presentation.navigation.di

import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import com.yandex.pay.presentation.navigation.api.OneButtonPaymentFeature
import com.yandex.pay.presentation.navigation.destination.OneButtonPaymentDestination
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class OneButtonPaymentNavigationModule {

    @Provides
    @IntoMap
    @FeaturesGraphKey(OneButtonPaymentFeature::class)
    fun providePayment(): FeaturesGraph = OneButtonPaymentDestination()
}
