package com.yandex.pay.di.ypaybutton

import com.yandex.pay.base.button.PayButtonStoreHost
import com.yandex.pay.base.button.PayButtonStoreHostImpl
import dagger.Binds
import dagger.Module

/** The button component's host: a new one for each button. */
@Module
internal interface PayButtonModule {

    @Binds
    fun bindPayButtonStoreHost(impl: PayButtonStoreHostImpl): PayButtonStoreHost
}
