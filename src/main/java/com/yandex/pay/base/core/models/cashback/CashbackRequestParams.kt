package com.yandex.pay.base.core.models.cashback

import com.yandex.pay.MerchantData
import com.yandex.pay.base.api.CurrencyCode

/** A payment whose cashback is asked for: the merchant, and the amount in its currency. */
internal data class CashbackRequestParams(
    val merchantData: MerchantData,
    val currencyCode: CurrencyCode,
    val amount: String,
)
