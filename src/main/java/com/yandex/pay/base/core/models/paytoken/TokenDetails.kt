/*
 * Groups a payment token's data with the merchant data, which is always required, and the default
 * card and cashback, which are nullable and may be absent.
 */
package com.yandex.pay.base.core.models.paytoken

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cashback.Cashback

internal class TokenDetails public constructor(
    val tokenData: TokenData,
    val defaultCard: UserPaymentMethod?,
    val cashback: Cashback?,
    val merchantData: MerchantData,
)
