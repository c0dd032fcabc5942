package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionDetails
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.network.converters.BrowserDataConverter
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.cards.SbpTokenId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** Starts the payment of a created order with the chosen card or SBP token. */
internal class BackendStartTrxUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val browserDataConverter: BrowserDataConverter,
) : BackendUseCase<TransactionParams, TransactionDetails, Pair<String, StartTrxRequestDto>, CheckTrxResponseDto>(
    dispatchers,
) {

    override fun transformRequest(params: TransactionParams): Pair<String, StartTrxRequestDto> {
        val method = params.paymentMethodId
        return params.checkoutOrderId.value to StartTrxRequestDto(
            cardId = (method as? TransactionParams.Id.Card)?.cardId,
            sbpTokenId = (method as? TransactionParams.Id.Sbp)?.userSbpTokenId?.let { SbpTokenId(it.value) },
            browserDataDto = browserDataConverter.convert(params.browserData),
            challengeReturnPath = params.challengeReturnPath,
            splitConstructor = params.splitPlanConstructor?.value,
            isCredlim = params.isCredlim,
        )
    }

    override suspend fun performRequest(request: Pair<String, StartTrxRequestDto>): Result<CheckTrxResponseDto> =
        api.startTransaction(request.first, request.second)

    override fun transformResponse(response: CheckTrxResponseDto) =
        TransactionDetails(transactionId = response.transaction.transactionId)
}
