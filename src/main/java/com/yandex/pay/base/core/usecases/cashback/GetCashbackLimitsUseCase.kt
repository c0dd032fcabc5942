package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.core.models.cashback.CashbackLimits
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import javax.inject.Inject

/** The Plus cashback limits of the current payment's cashback: null when there is none or it has no limits. */
internal class GetCashbackLimitsUseCase @Inject constructor(
    private val cashbackRepository: CashbackRepository,
) {
    fun execute(): CashbackLimits? = cashbackRepository.stateFlow.value?.cashbackLimits
}
