package com.yandex.pay.base.core.models.split

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantData

/** The split plans are asked for a sum of the merchant's in a currency. */
internal data class SplitPlansRequestParams(
    val merchantData: MerchantData,
    val amount: String,
    val currencyCode: CurrencyCode,
)
