/*
 * Reads the card list and plus card cashback once, then refills the plus card from the
 * repository's state flow on each emission, reusing those first values.
 */
package com.yandex.pay.domain.usecases.pluscard

import com.yandex.pay.base.core.models.cards.GetPlusCardParams
import com.yandex.pay.core.mvi.usecases.execute
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

private suspend fun PlusCardInteractor.updatePlusCard(params: GetPlusCardParams) {
    // Only the first emission is used; a flow that ends without emitting gives an empty list.
    val cards = execute(getCardsUseCase)
        .map { it.cards }
        .firstOrNull() ?: emptyList()

    // This stays null if the use case emits nothing, and it is passed on unchanged.
    val cashback = execute(getPlusCardCashbackUseCase).firstOrNull()

    // Never completes: every plus card state update refills the card data
    plusCardRepository.stateFlow.collect { plusCard ->
        fillPlusCardWithData(params, cards, plusCard, cashback)
    }
}
