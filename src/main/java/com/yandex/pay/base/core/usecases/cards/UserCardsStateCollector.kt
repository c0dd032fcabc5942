/*
 * Turns a flow of card states into card lists, forwarding null for Error or Initial to the wrapped
 * collector.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState

import kotlinx.coroutines.flow.FlowCollector

class UserCardsStateCollector<T>(
    private val collector: FlowCollector<List<UserCard>?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted value must be a UserCardState; any other type throws ClassCastException
        // here.
        val state = value as UserCardState
        val cards = when (state) {
            is UserCardState.Data -> state.value
            is UserCardState.Error,
            is UserCardState.Initial -> null
        }
        collector.emit(cards)
    }
}
