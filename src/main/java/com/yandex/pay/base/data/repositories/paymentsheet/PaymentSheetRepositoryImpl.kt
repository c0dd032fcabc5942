package com.yandex.pay.base.data.repositories.paymentsheet

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase
import com.yandex.pay.core.di.scopes.ActivityScope
import javax.inject.Inject

/** The payment sheet of the activity's cart, made once. */
@ActivityScope
internal class PaymentSheetRepositoryImpl @Inject constructor(
    private val paymentData: PaymentData.CartFlowData,
    private val createPaymentSheetUseCase: CreatePaymentSheetUseCase,
    private val paymentSheetMemoryCache: PaymentSheetMemoryCache,
) : IPaymentSheetRepository {

    override suspend fun getPaymentSheet(): PaymentSheet =
        paymentSheetMemoryCache.get()
            ?: createPaymentSheetUseCase.execute(paymentData).also { paymentSheetMemoryCache.save(it) }
}
