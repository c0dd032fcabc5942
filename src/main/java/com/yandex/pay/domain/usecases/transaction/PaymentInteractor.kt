/*
 * Contract for running a payment: callers read the current state as a StateFlow, start a payment
 * that may be split by a plan, and reset the state.
 */
package com.yandex.pay.domain.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.feature.splitview.model.SplitPlan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal interface PaymentInteractor {
    fun transactionState(): StateFlow<TransactionState>

    fun processPayment(splitPlan: SplitPlan? = null): Flow<TransactionState>

    suspend fun reset()
}
