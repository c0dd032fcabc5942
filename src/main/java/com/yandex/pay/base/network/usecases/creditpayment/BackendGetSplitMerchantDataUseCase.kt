/*
 * Looks up a merchant's split-service data. transformRequest reduces MerchantData to its id
 * string, and YPayApi.getSplitMerchantData is called with it. Only splitMerchantId from the
 * response is kept, in a SplitMerchantData.
 */
package com.yandex.pay.base.network.usecases.creditpayment

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.merchant.SplitMerchantData
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** The merchant's account at the split service. */
internal class BackendGetSplitMerchantDataUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<MerchantData, SplitMerchantData, String, SplitMerchantData>(dispatchers) {

    override fun transformRequest(params: MerchantData) = params.id.value

    override suspend fun performRequest(request: String): Result<SplitMerchantData> =
        api.getSplitMerchantData(request).map { SplitMerchantData(it.splitMerchantId) }

    override fun transformResponse(response: SplitMerchantData) = response
}
