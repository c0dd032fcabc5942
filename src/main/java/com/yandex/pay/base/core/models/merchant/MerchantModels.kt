package com.yandex.pay.base.core.models.merchant

/** The merchant's account at the split (buy now, pay later) service. */
data class SplitMerchantData(val id: String)
