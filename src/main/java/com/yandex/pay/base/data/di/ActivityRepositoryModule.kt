/*
 * Tells Dagger to supply PaymentSheetRepositoryImpl wherever IPaymentSheetRepository is injected;
 * the abstract @Binds method creates no instance itself.
 */
package com.yandex.pay.base.data.di

import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
internal interface ActivityRepositoryModule {

    @Binds
    fun bindsPaymentSheetRepository(impl: PaymentSheetRepositoryImpl): IPaymentSheetRepository
}
