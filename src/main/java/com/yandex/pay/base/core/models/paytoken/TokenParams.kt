package com.yandex.pay.base.core.models.paytoken

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData

/** A merchant's order that a payment token is asked for (validation, cashback). */
data class TokenParams(
    val merchantData: MerchantData,
    val tokenData: TokenData,
)
