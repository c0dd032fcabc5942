/*
 * Orders user cards so that the card whose id matches the first card currently in the payment
 * state sorts before every other card, comparing id values on both sides.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class SelectedCardComparator(
    private val stateContext: StateContext<PaymentUiState>,
) : Comparator<UserCard> {

    // Descending order: the card currently shown first stays first.
    override fun compare(o1: UserCard, o2: UserCard): Int {
        val isO1Selected = o1.id.value == stateContext.state.contentState.cards.firstOrNull()?.cardId?.value
        val isO2Selected = o2.id.value == stateContext.state.contentState.cards.firstOrNull()?.cardId?.value
        // Example: with state cards [B, C] and input [A, B, C], comparing A with B gives
        // true.compareTo(false) = 1, so B moves ahead of A and the result is [B, A, C].
        return isO2Selected.compareTo(isO1Selected)
    }
}
