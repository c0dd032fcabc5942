/*
 * Builds the next payment UI state when the user chooses to pay with a new card. It picks the
 * legal text from the view model's split state, sets the given button text and selects NewCard,
 * then reports the choice to metrica.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.metrica.events.PaymentMethodSetup
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class AddCardClickReducer(
    private val viewModel: PaymentViewModel,
    private val payButtonText: BottomBarState.PayButtonText
) : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        val state = viewModel.currentSplitViewState
        // Falls back to Card legal text when the split view is missing or disabled, or when the
        // selected plan yields null.
        val availabilityState = (if (state?.isEnabled == true) {
            with(viewModel) { state.getLegalTextTypeForSelectedSplitPlan() }
        } else {
            null
        }) ?: BottomBarState.LegalTextType.Card

        return stateContext.state.copy(
            bottomBarState = stateContext.state.bottomBarState.copy(
                legalTextType = availabilityState,
                buttonClickText = payButtonText
            ),
            contentState = stateContext.state.contentState.copy(
                selectedPaymentMethod = SelectedPaymentMethod.NewCard
            )
        ).also {
            val plusCardCount = if (stateContext.state.contentState.plusCard != null) 1 else 0
            // The position counts the saved cards, plus one for the plus card if present, plus one
            // for the new card itself; for example, 2 cards and a plus card give 4.
            val method = PaymentMethodSetup.Method.NewCard(
                numberInList = stateContext.state.contentState.cards.size +
                    plusCardCount + 1
            )
            viewModel.metrica.send(
                PaymentMethodSetup.PaymentMethodSelected(
                    method = method,
                    selectedByUser = true
                )
            )
        }
    }
}
