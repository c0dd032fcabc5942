package com.yandex.pay.base.data.di

import dagger.Module

/** The base screens' activity-wide data: the payment sheet's repository. */
@Module(includes = [ActivityRepositoryModule::class])
internal interface BaseActivityDataModule
