package com.yandex.pay.base.core.repositories.cards

import com.yandex.pay.base.core.models.cards.BankPlusCardState
import com.yandex.pay.base.core.models.cards.GetPlusCardParams

/** The Plus card as the bank holds it. */
internal interface PlusCardRepository {
    suspend fun getBankPlusCardState(params: GetPlusCardParams): BankPlusCardState
}
