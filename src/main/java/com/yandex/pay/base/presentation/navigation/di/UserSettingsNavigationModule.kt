/*
 * Contributes the user-settings navigation graph to a Dagger map of FeaturesGraph entries keyed by
 * feature class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.UserSettingsFeature
import com.yandex.pay.base.presentation.navigation.destination.UserSettingsDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.FeaturesGraphKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class UserSettingsNavigationModule {

    /**
     * The map entry's key is UserSettingsFeature and its value is a new UserSettingsDestination,
     * typed as FeaturesGraph.
     */
    @Provides
    @IntoMap
    @FeaturesGraphKey(UserSettingsFeature::class)
    fun provideFeature(): FeaturesGraph = UserSettingsDestination()
}
