/*
 * Binds the sign-in implementations inside the feature component: AuthFeatureImpl as AuthFeature,
 * InternalAuthEventsManagerImpl as the events manager, and a YandexAuthSdk built from the
 * application Context. All three are @Singleton, so one component holds one instance of each.
 */
package com.yandex.pay.feature.auth.impl.internal.di

import android.content.Context
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl
import com.yandex.pay.feature.auth.impl.internal.events.InternalAuthEventsManager
import com.yandex.pay.feature.auth.impl.internal.events.InternalAuthEventsManagerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal interface AuthFeatureModule {

    @Singleton
    @Binds
    fun bindAuthFeature(impl: AuthFeatureImpl): AuthFeature

    /**
     * The scope makes the view model's sends and AuthFeatureImpl's merged stream use one shared
     * flow.
     */
    @Singleton
    @Binds
    fun bindEventsManager(impl: InternalAuthEventsManagerImpl): InternalAuthEventsManager

    companion object {
        /**
         * The Context comes from InitAuthDependencies.applicationContext, the only Context binding
         * visible to this component.
         */
        @Singleton
        @Provides
        fun provideAuthSdk(context: Context): YandexAuthSdk = YandexAuthSdk.create(YandexAuthOptions(context))
    }
}
