/*
 * Marks the tapped card as the selected payment method and picks the legal text shown in the
 * bottom bar. The legal text comes from the split plan only when the current state holds an
 * enabled split view and the view model returns a type for its selected plan. In every other case
 * it falls back to the card text. The pay button text is replaced in the same copy.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.BottomBarState.LegalTextType
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class CardClickReducer(
    private val selectedCard: UserCardInfo.Id,
    private val payButtonText: BottomBarState.PayButtonText,
    private val model: PaymentViewModel
) : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState = with(stateContext) {
        val splitViewState = state.contentState.splitViewState
        // Example: a split view that is present and enabled, where the model returns null, gives
        // Card. A null or disabled split view also gives Card.
        val legalTextType =
            if (splitViewState != null) {
                if (splitViewState.isEnabled) {
                    val calculatedLegalType = with(model) { splitViewState.getLegalTextTypeForSelectedSplitPlan() }
                    if (calculatedLegalType == null) {
                        LegalTextType.Card
                    } else {
                        calculatedLegalType
                    }
                } else {
                    LegalTextType.Card
                }
            } else {
                LegalTextType.Card
            }

        return state.copy(
            bottomBarState = state.bottomBarState.copy(
                legalTextType = legalTextType,
                buttonClickText = payButtonText
            ),
            contentState = state.contentState.copy(
                selectedPaymentMethod = SelectedPaymentMethod.Card(selectedCard)
            )
        )
    }
}
