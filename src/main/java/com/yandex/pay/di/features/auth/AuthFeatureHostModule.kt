/*
 * Wires the auth feature into the activity graph. It pulls in AuthFeatureModule, lets
 * YPayActivityComponent serve as InitAuthDependencies, and builds one AuthFeature per activity
 * scope from the factory registered in FeaturesFactoriesHolder.
 */
package com.yandex.pay.di.features.auth

import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.impl.api.AuthFeatureModule
import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(
    includes = [AuthFeatureModule::class]
)
internal interface AuthFeatureHostModule {

    @Binds
    fun bindAuthFeatureDependencies(
        component: YPayActivityComponent
    ): InitAuthDependencies

    companion object {

        @ActivityScope
        @Provides
        fun provideAuthFeature(
            featuresFactoriesHolder: FeaturesFactoriesHolder
        ): AuthFeature = featuresFactoriesHolder.features[AuthFeature::class.java]
            ?.create() as AuthFeature
    }
}
