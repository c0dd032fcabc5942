package com.yandex.pay.base.core.repositories.cards

import com.yandex.pay.base.core.models.cards.BankPlusCardState
import com.yandex.pay.base.core.models.cards.GetPlusCardParams
import com.yandex.pay.core.mvi.repository.BaseStateFlowRepository

/**
 * The Plus card as the bank knows it.
 */
internal abstract class PlusCardRepository : BaseStateFlowRepository<BankPlusCardState>(BankPlusCardState.Empty) {
    abstract suspend fun getBankPlusCardState(params: GetPlusCardParams): BankPlusCardState
}
