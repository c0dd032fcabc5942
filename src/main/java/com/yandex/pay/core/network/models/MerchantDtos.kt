package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the merchant offers anyone: the names of its payment methods. */
@Serializable
class MerchantPublicDataDto(
    @SerialName("payment_methods") val paymentMethods: List<String>,
)

/** The merchant's account at the split service. */
@Serializable
class SplitMerchantDto(
    @SerialName("split_merchant_id") val splitMerchantId: String,
)

/** The cashback that the merchant's pay button shows. */
@Serializable
class ButtonCashbackDto(
    @SerialName("amount") val amount: String,
)
