package com.yandex.pay.base.data.repositories.paymentsheet

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase
import com.yandex.pay.core.di.scopes.ActivityScope
import dagger.Lazy
import javax.inject.Inject

/** The payment sheet of the activity's cart, made once. */
@ActivityScope
internal class PaymentSheetRepositoryImpl @Inject constructor(
    private val paymentData: Lazy<PaymentData.CartFlowData>,
    private val createPaymentSheetUseCase: CreatePaymentSheetUseCase,
    private val paymentSheetMemoryCache: PaymentSheetMemoryCache,
) : IPaymentSheetRepository {
    // The graph builds it for a URL flow too (the details use cases are made together): the cart is read when used.
    constructor(paymentData: PaymentData.CartFlowData, create: CreatePaymentSheetUseCase, cache: PaymentSheetMemoryCache) :
        this(Lazy { paymentData }, create, cache)

    override suspend fun getPaymentSheet(): PaymentSheet =
        paymentSheetMemoryCache.get()
            ?: createPaymentSheetUseCase.execute(paymentData.get()).also { paymentSheetMemoryCache.save(it) }
}
