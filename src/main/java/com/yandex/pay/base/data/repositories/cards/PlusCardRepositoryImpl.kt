/*
 * Session-scoped Plus card repository that answers from memory.
 */
package com.yandex.pay.base.data.repositories.cards

import com.yandex.pay.base.core.models.cards.GetPlusCardParams
import com.yandex.pay.base.core.repositories.cards.PlusCardRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class PlusCardRepositoryImpl @Inject constructor() : PlusCardRepository() {
    /**
     * Ignores params and returns the inherited stateFlow's current value; nothing is requested or
     * awaited.
     */
    override suspend fun getBankPlusCardState(params: GetPlusCardParams) = stateFlow.value
}
