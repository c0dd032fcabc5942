package com.yandex.pay.base.data.di

import com.yandex.pay.core.network.di.AppNetworkModule
import dagger.Module

/** What the SDK's root graph keeps for all sessions: the device's network and the serializer. */
@Module(includes = [AppNetworkModule::class])
interface BaseAppDataModule
