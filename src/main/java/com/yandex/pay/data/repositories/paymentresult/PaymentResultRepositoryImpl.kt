package com.yandex.pay.data.repositories.paymentresult

import com.yandex.pay.YPayResult
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import javax.inject.Inject

/** The last saved result; an activity that ends before any result was saved was cancelled. */
@ActivityScope
internal class PaymentResultRepositoryImpl @Inject constructor() : IPaymentResultRepository {

    @Volatile
    private var result: YPayResult = YPayResult.Cancelled

    override fun save(result: YPayResult) {
        this.result = result
    }

    override fun get(): YPayResult = result
}
