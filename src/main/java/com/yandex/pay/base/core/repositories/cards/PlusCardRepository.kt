package com.yandex.pay.base.core.repositories.cards

import com.yandex.pay.base.core.models.cards.BankPlusCardState
import com.yandex.pay.base.core.models.cards.GetPlusCardParams
import com.yandex.pay.core.mvi.repository.BaseStateFlowRepository

/** The Plus card as the bank's SDK last told it (Empty until it tells). */
internal abstract class PlusCardRepository : BaseStateFlowRepository<BankPlusCardState>(BankPlusCardState.Empty) {

    fun getBankPlusCardState(params: GetPlusCardParams): BankPlusCardState = stateFlow.value
}
