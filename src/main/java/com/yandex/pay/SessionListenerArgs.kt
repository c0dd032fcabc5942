package com.yandex.pay

/**
 * What a listener is bound with: the payment methods that it offers.
 */
public data class SessionListenerArgs(
    val selectedPaymentMethods: List<PaymentMethodType>,
)
