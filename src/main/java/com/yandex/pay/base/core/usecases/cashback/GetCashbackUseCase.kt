package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The cashback of the current payment as the repository holds it (null: none known). */
internal class GetCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cashbackRepository: CashbackRepository,
) : FlowUseCase<Unit, Cashback?>(dispatchers.io) {

    override fun run(params: Unit): Flow<Cashback?> = cashbackRepository.stateFlow
}
