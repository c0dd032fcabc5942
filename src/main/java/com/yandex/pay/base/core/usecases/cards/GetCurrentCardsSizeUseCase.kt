/*
 * Reads the card count synchronously from the cards repository's current state flow value, without
 * suspending.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository

import javax.inject.Inject

/**
 * Return the current number of user cards
 */
class GetCurrentCardsSizeUseCase @Inject constructor(
    private val cardsRepository: UserCardsRepository,
) {

    /**
     * Gives null rather than zero when cards are not loaded or failed to load, so callers can tell
     * an unknown count from an empty list.
     */
    fun getCardSize(): Int? = when (val state = cardsRepository.stateFlow.value) {
        is UserCardState.Data -> state.value.size
        is UserCardState.Error,
        is UserCardState.Initial -> null
    }
}
