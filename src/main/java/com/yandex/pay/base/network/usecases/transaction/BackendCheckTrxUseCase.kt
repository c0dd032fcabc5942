/*
 * Polls a transaction as a cold Flow of TransactionState: each collection starts a new
 * YPayApi.checkTransaction call, with a TrxPollingHandler given the flow's collector. If the call
 * fails, the error is reported to Metrica as an RtmError and one final error state is emitted. A
 * successful call adds nothing more to the flow.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Polls a transaction to its end: each changed status becomes a TransactionState (TrxPollingHandler);
 * a failed poll ends the flow with an error state.
 */
internal class BackendCheckTrxUseCase @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val metrica: Metrica,
) {

    fun execute(params: TransactionId): Flow<TransactionState> = flow {
        api.checkTransaction(params.value, TrxPollingHandler(this)).onFailure { e ->
            metrica.sendError(RtmError(e))
            // Reporting comes before the emit, so the error reaches Metrica whatever the collector
            // does with this state.
            emit(
                if (e is NetworkException) {
                    transactionErrorMapNetworkThrowable(e)
                } else {
                    TransactionState.Error(TransactionError.Other(e), null)
                },
            )
        }
    }.flowOn(coroutineDispatchers.io)
}
