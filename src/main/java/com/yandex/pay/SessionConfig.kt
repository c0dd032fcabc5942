package com.yandex.pay

/**
 * What a payment session was made for.
 */
public data class SessionConfig(
    val sessionId: String,
    val merchantId: MerchantId,
    val environment: YPayApiEnvironment,
)
