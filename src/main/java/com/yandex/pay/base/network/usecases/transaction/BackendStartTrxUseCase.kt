/*
 * Starts the payment of an order on the backend and answers with the new transaction's id.
 * transformRequest pairs the order id with a request body, performRequest sends the pair to the
 * API and keeps only the transaction id, and transformResponse passes that on; each step's output
 * type is the next step's input type.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionDetails
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.network.converters.BrowserDataConverter
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.cards.SbpTokenId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** Starts the payment of a created order with the chosen card or SBP token. */
internal class BackendStartTrxUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val browserDataConverter: BrowserDataConverter,
    private val api: YPayApi,
) : BackendUseCase<TransactionParams, TransactionDetails, Pair<String, StartTrxRequestDto>, TransactionDetails>(
    dispatchers,
) {

    override fun transformRequest(params: TransactionParams): Pair<String, StartTrxRequestDto> {
        // A Card method fills only cardId and an SBP method fills only sbpTokenId, which is null
        // if the method has no token id; a method of any other kind leaves both null.
        val method = params.paymentMethodId
        // The pair's first element, the order id, becomes the first argument of startTransaction
        // in performRequest; a missing split plan sends a null splitConstructor.
        return params.checkoutOrderId.value to StartTrxRequestDto(
            cardId = (method as? TransactionParams.Id.Card)?.cardId,
            sbpTokenId = (method as? TransactionParams.Id.Sbp)?.userSbpTokenId?.let { SbpTokenId(it.value) },
            browserDataDto = browserDataConverter.convert(params.browserData),
            challengeReturnPath = params.challengeReturnPath,
            splitConstructor = params.splitPlanConstructor?.value,
            isCredlim = params.isCredlim,
        )
    }

    /** Converts here, so that a mediator that hands on the response gets the domain type too. */
    override suspend fun performRequest(request: Pair<String, StartTrxRequestDto>): Result<TransactionDetails> =
        api.startTransaction(request.first, request.second)
            .map { TransactionDetails(transactionId = it.transaction.transactionId) }

    /**
     * performRequest already yields the domain type, so it is returned as is.
     */
    override fun transformResponse(response: TransactionDetails) = response
}
