package com.yandex.pay.base.core.models.merchant

import com.yandex.pay.MerchantId

/** The merchant behind a payment URL is asked by the URL. */
data class MerchantIdRequestParams(val paymentUrl: String)

data class MerchantIdData(val merchantId: MerchantId)

/** The merchant's account at the split (buy now, pay later) service. */
data class SplitMerchantData(val id: String)
