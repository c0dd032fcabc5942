package com.yandex.pay

/**
 * A class with merchant info.
 *
 * @property id Merchant id.
 * @property name Merchant name.
 * @property url Merchant url.
 */
public data class MerchantData(
    val id: MerchantId,
    val name: MerchantName,
    val url: MerchantUrl?,
)
