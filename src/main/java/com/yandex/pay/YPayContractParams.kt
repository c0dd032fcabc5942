package com.yandex.pay

/**
 * What a payment is launched with: the session and what is paid.
 */
public class YPayContractParams(
    public val paymentSession: PaymentSession,
    public val paymentData: PaymentData,
)
