/*
 * Starts a transaction: TransactionParams go through a backend use case and come back as
 * TransactionDetails, with no logic added to the BackendMediatorUseCase base.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import com.yandex.pay.base.core.models.transaction.TransactionDetails
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

internal class StartTrxUseCase(
    backendUseCase: BackendUseCase<TransactionParams, *, *, TransactionDetails>,
) : BackendMediatorUseCase<TransactionParams, TransactionDetails>(backendUseCase = backendUseCase)
