package com.yandex.pay.core.auth.di

import com.yandex.pay.core.auth.repository.ExternalAuthFacadeImpl
import com.yandex.pay.core.auth.repository.ExternalAuthTokenRepository
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.auth.repository.IAuthTokenRepository
import dagger.Binds
import dagger.Module

@Module
internal interface ExternalAuthModule {

    @Binds
    fun providesIAuthFacade(impl: ExternalAuthFacadeImpl): IAuthFacade

    @Binds
    fun providesIAuthTokenRepository(impl: ExternalAuthTokenRepository): IAuthTokenRepository
}
