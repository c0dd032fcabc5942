package com.yandex.pay.base.converters

import com.yandex.pay.PaymentData
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.bolt.PaymentData as BasePaymentData

/**
 * The launch's payment data as the SDK's screens take it. A cart names no currency: it is priced in
 * roubles.
 */
internal fun PaymentData.toBasePaymentData(): BasePaymentData = when (this) {
    is PaymentData.CartFlowData -> BasePaymentData.CartFlowData(
        cart = cart,
        currencyCode = CurrencyCode.RUB,
        paymentType = paymentType,
        metadata = metadata,
    )
    is PaymentData.PaymentUrlFlowData -> BasePaymentData.PaymentUrlFlowData(paymentUrl, metadata)
}
