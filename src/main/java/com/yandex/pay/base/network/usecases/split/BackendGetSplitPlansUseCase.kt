/*
 * Fetches split plans. transformRequest builds a SplitPlansRequestDto from the merchant id, the
 * amount as given and the currency code converted by CurrencyCodeConverter. performRequest sends
 * it to YPayApi.getSplitPlans and maps every plan through BnplSplitPlanConverter into SplitPlans.
 */
package com.yandex.pay.base.network.usecases.split

import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.base.core.models.split.SplitPlansRequestParams
import com.yandex.pay.base.network.converters.BnplSplitPlanConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** The split plans that the backend offers for a sum. */
internal class BackendGetSplitPlansUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val currencyCodeConverter: CurrencyCodeConverter,
    private val converter: BnplSplitPlanConverter,
) : BackendUseCase<SplitPlansRequestParams, SplitPlans, SplitPlansRequestDto, SplitPlans>(dispatchers) {

    override fun transformRequest(params: SplitPlansRequestParams) = SplitPlansRequestDto(
        merchantId = params.merchantData.id.value,
        amount = params.amount,
        currencyCode = currencyCodeConverter.convert(params.currencyCode),
    )

    override suspend fun performRequest(request: SplitPlansRequestDto): Result<SplitPlans> =
        api.getSplitPlans(request).mapCatching { dto -> SplitPlans(dto.plans.map(converter::convert)) }

    override fun transformResponse(response: SplitPlans) = response
}
