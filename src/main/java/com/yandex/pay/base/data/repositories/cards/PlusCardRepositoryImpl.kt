package com.yandex.pay.base.data.repositories.cards

import com.yandex.pay.base.core.models.cards.BankPlusCardState
import com.yandex.pay.base.core.models.cards.GetPlusCardParams
import com.yandex.pay.base.core.repositories.cards.PlusCardRepository
import javax.inject.Inject

/** The bank's last word on the Plus card; Empty until the bank reports one. */
internal class PlusCardRepositoryImpl @Inject constructor() : PlusCardRepository() {
    override suspend fun getBankPlusCardState(params: GetPlusCardParams): BankPlusCardState = stateFlow.value
}
