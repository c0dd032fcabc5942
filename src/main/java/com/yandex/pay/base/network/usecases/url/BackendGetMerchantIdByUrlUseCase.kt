package com.yandex.pay.base.network.usecases.url

import com.yandex.pay.MerchantId
import com.yandex.pay.base.core.models.merchant.MerchantIdData
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** The merchant of the order behind a payment URL. */
internal class BackendGetMerchantIdByUrlUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<MerchantIdRequestParams, MerchantIdData, GetMerchantIdByUrlRequestDto, MerchantIdData>(dispatchers) {

    override fun transformRequest(params: MerchantIdRequestParams) = GetMerchantIdByUrlRequestDto(params.paymentUrl)

    override suspend fun performRequest(request: GetMerchantIdByUrlRequestDto): Result<MerchantIdData> =
        api.getMerchantIdByUrl(request).map { MerchantIdData(MerchantId(it.merchantId)) }

    override fun transformResponse(response: MerchantIdData) = response
}
