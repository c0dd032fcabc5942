/*
 * Maps the cashback repository's state flow to a whole cashback amount, and passes the io
 * dispatcher to FlowUseCase.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetPlusCardCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cashbackRepository: CashbackRepository,
) : FlowUseCase<Unit, Int?>(dispatchers.io) {

    override fun run(params: Unit): Flow<Int?> {
        // The amount string is parsed and then truncated, so "12.7" gives 12 and "0.5" gives 0 and
        // then null; a null state or unparsable text also gives null.
        return cashbackRepository.stateFlow.map { cashback ->
            // Zero cashback is reported as absent
            cashback?.totalCashbackAmount?.toDoubleOrNull()?.toInt()?.takeIf { it != 0 }
        }
    }
}
