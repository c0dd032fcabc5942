package com.yandex.pay.base.core.repositories.merchant

import com.yandex.pay.base.core.models.merchant.SplitMerchantData

/** The merchant's account at the split service, or null when it has none or it could not be had. */
internal interface ISplitMerchantDataRepository {
    suspend fun getSplitMerchantData(): SplitMerchantData?
}
