/*
 * Orders SBP tokens so that a token whose id equals the first token currently in the payment state
 * sorts ahead of the rest, which keeps the top item in place across updates.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class SbpTokenComparator(
    private val stateContext: StateContext<PaymentUiState>,
) : Comparator<UserSbpToken> {

    // Descending order: the token currently shown first stays first.
    override fun compare(o1: UserSbpToken, o2: UserSbpToken): Int {
        val isO1Selected = o1.id.value == stateContext.state.contentState.sbpTokensState.sbpTokens.firstOrNull()?.id?.value
        val isO2Selected = o2.id.value == stateContext.state.contentState.sbpTokensState.sbpTokens.firstOrNull()?.id?.value
        // If the state holds no tokens yet, both flags are false, every pair compares as 0, and
        // the stable sort keeps the input order.
        return isO2Selected.compareTo(isO1Selected)
    }
}
