/*
 * Puts the Plus card back into its loading state by swapping in a fresh loading placeholder. The
 * rest of the content state and the whole bottom bar state stay as they were.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal object RetrySyncCardReducer : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState = with(stateContext) {
        return state.copy(
            contentState = state.contentState.copy(
                plusCard = PlusCardInfo.createLoadingStatePlusCard()
            )
        )
    }
}
