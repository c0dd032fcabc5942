/*
 * Turns a card tap into a state update by handing a CardClickReducer, built from the tapped card
 * id, the pay button text and the view model, to the intent context.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class CardClickIntent(
    private val context: IntentContext<PaymentUiState, PaymentSideEffect>,
    private val selectedCard: UserCardInfo.Id,
    private val payButtonText: BottomBarState.PayButtonText,
    private val model: PaymentViewModel
) {
    /**
     * A new reducer is built on each call, so every tap carries its own card id and button text.
     */
    suspend operator fun invoke() = context.reducer(CardClickReducer(selectedCard, payButtonText, model))
}
