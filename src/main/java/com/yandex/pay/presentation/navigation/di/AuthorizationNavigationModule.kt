/*
 * Dagger module that puts an AuthorizationDestination into the multibound FeaturesGraph map under
 * the AuthorizationFeature key, building a fresh one on each call and holding no state.
 */
package com.yandex.pay.presentation.navigation.di

import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import com.yandex.pay.presentation.navigation.api.AuthorizationFeature
import com.yandex.pay.presentation.navigation.destination.AuthorizationDestination
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class AuthorizationNavigationModule {

    @Provides
    @IntoMap
    @FeaturesGraphKey(AuthorizationFeature::class)
    fun providePayment(): FeaturesGraph = AuthorizationDestination()
}
