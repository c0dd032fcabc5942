package com.yandex.pay.di.activity

import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl
import dagger.Binds
import dagger.Module

/** The screens of this SDK's variant that the shared card screens go on to. */
@Module
internal interface VariantPropertiesModule {
    @Binds
    fun bindVariantScreensProvider(impl: VariantScreensProviderImpl): IVariantScreensProvider
}
