/*
 * Dagger module that puts a PaymentDestination into the multibound FeaturesGraph map under the
 * PaymentFeature key, building a fresh one on each call and holding no state.
 */
package com.yandex.pay.presentation.navigation.di

import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import com.yandex.pay.presentation.navigation.api.PaymentFeature
import com.yandex.pay.presentation.navigation.destination.PaymentDestination
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class PaymentNavigationModule {

    @Provides
    @IntoMap
    @FeaturesGraphKey(PaymentFeature::class)
    fun providePayment(): FeaturesGraph = PaymentDestination()
}
