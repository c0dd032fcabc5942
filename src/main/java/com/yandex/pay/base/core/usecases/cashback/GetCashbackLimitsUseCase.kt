package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.core.models.cashback.CashbackLimits
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The Plus cashback limits of the current payment's cashback (null: none known). */
internal class GetCashbackLimitsUseCase @Inject constructor(
    private val cashbackRepository: CashbackRepository,
) {

    fun execute(): Flow<CashbackLimits?> = cashbackRepository.stateFlow.map { it?.cashbackLimits }
}
