/*
 * Turns cashback params into a CashbackRequestDto, sends it with the pay API and maps the answer
 * into a Cashback; a failed call stays a failure.
 */
package com.yandex.pay.base.network.usecases.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackRequestParams
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.CashbackResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** The cashback that the backend gives for a payment; the same for card and SBP, with no limits. */
internal class BackendGetBoltCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<CashbackRequestParams, Cashback, CashbackRequestDto, Cashback>(dispatchers) {

    override fun transformRequest(params: CashbackRequestParams) = CashbackRequestDto(
        merchantId = params.merchantData.id.value,
        currencyCode = params.currencyCode.name,
        amount = params.amount,
    )

    override suspend fun performRequest(request: CashbackRequestDto): Result<Cashback> =
        api.cashback(request).map(::convert)

    override fun transformResponse(response: Cashback) = response

    /**
     * The single amount and category fill both the card and the SBP fields. With amount 150 and
     * category C, amount, totalCashbackAmount and sbpTotalAmount are all 150, both categories are
     * C, yaBankAmount is the string 0, and cashbackLimits is null.
     */
    private fun convert(from: CashbackResponseDto) = Cashback(
        amount = from.amount,
        category = from.category,
        cashbackLimits = null,
        yaBankAmount = "0",
        totalCashbackAmount = from.amount,
        sbpCategory = from.category,
        sbpTotalAmount = from.amount,
    )
}
