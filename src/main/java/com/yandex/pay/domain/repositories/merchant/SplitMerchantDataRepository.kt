package com.yandex.pay.domain.repositories.merchant

import javax.inject.Inject

/** The merchant's id in the split service. */
internal data class SplitMerchantData(val id: String)

/**
 * The split service's data of the merchant, once it is known; null before.
 */
internal class SplitMerchantDataRepository @Inject constructor() {

    @Volatile
    private var splitMerchantData: SplitMerchantData? = null

    fun getSplitMerchantData(): SplitMerchantData? = splitMerchantData

    fun save(data: SplitMerchantData) {
        splitMerchantData = data
    }
}
