/*
 * Its generated toString, built from both fields, keys the session that YPay returns.
 */
package com.yandex.pay

public data class YPayConfig(
    val merchantData: MerchantData,
    val environment: YPayApiEnvironment,
)
