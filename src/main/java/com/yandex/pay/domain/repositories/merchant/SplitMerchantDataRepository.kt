package com.yandex.pay.domain.repositories.merchant

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.merchant.SplitMerchantData
import com.yandex.pay.base.core.repositories.merchant.ISplitMerchantDataRepository
import com.yandex.pay.base.core.usecases.network.merchant.GetSplitMerchantDataUseCase
import com.yandex.pay.core.di.scopes.ActivityScope
import javax.inject.Inject

/**
 * The split service's account of the configured merchant, asked for once it is needed; a failed
 * request gives null and is asked again next time.
 */
@ActivityScope
internal class SplitMerchantDataRepository @Inject constructor(
    private val splitMerchantDataCache: SplitMerchantDataCache,
    private val getSplitMerchantDataUseCase: GetSplitMerchantDataUseCase,
    private val merchantData: MerchantData,
) : ISplitMerchantDataRepository {

    override suspend fun getSplitMerchantData(): SplitMerchantData? =
        splitMerchantDataCache.get()
            ?: getSplitMerchantDataUseCase.execute(merchantData).getOrNull().also { splitMerchantDataCache.save(it) }
}
