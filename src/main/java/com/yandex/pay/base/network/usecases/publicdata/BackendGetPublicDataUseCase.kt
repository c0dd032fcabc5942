/*
 * Fetches a merchant's public data. MerchantData is reduced to its id string and
 * YPayApi.getPublicData is called with it. Only paymentMethods, a list of strings, is returned.
 */
package com.yandex.pay.base.network.usecases.publicdata

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** The names of the merchant's payment methods. */
internal class BackendGetPublicDataUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<MerchantData, List<String>, String, List<String>>(dispatchers) {

    override fun transformRequest(params: MerchantData) = params.id.value

    override suspend fun performRequest(request: String): Result<List<String>> =
        api.getPublicData(request).map { it.paymentMethods }

    override fun transformResponse(response: List<String>) = response
}
