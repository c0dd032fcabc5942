package com.yandex.pay.domain.repositories.paymentresult

import com.yandex.pay.YPayResult

/** The result that the payment activity hands back to the merchant when it finishes. */
internal interface IPaymentResultRepository {
    fun save(result: YPayResult)

    fun get(): YPayResult
}
