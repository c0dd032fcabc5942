/*
 * Exposes a transaction's states as a Flow by handing a TransactionId to BackendCheckTrxUseCase
 * and returning its flow unchanged.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase
import com.yandex.pay.core.network.models.transaction.TransactionId
import kotlinx.coroutines.flow.Flow

/** The states of a started transaction, polled until it ends. */
internal class CheckTrxUseCase(
    private val backendUseCase: BackendCheckTrxUseCase,
) {
    /**
     * Unlike StartTrxUseCase, this is not a BackendMediatorUseCase and does no mapping of its own.
     */
    fun execute(params: TransactionId): Flow<TransactionState> = backendUseCase.execute(params)
}
