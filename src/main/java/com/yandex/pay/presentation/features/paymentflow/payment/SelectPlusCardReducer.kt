/*
 * Makes the Plus card the selected payment method, replaces the pay button text and picks the
 * bottom bar legal text. The legal text follows the selected split plan only when a split view
 * exists, is enabled and the model returns a type for it. In every other case it is the card text.
 * The split view itself is not modified.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.BottomBarState.LegalTextType
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class SelectPlusCardReducer(
    private val model: PaymentViewModel,
    private val payButtonText: BottomBarState.PayButtonText,
) : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState = with(stateContext) {
        // The split view comes from the view model's currentSplitViewState, not from the input
        // state as in CardClickReducer, so the two can differ.
        val splitViewState = model.currentSplitViewState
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
                selectedPaymentMethod = SelectedPaymentMethod.PlusCard
            )
        )
    }
}
