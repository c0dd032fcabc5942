/*
 * Makes the chosen token the payment method, sets the token legal text and the new pay button
 * text, and turns off any split view. When an enabled split view is turned off this way, the view
 * model emits a snackbar before the new state is returned.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.BottomBarState.LegalTextType
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class SbpTokenSelectedReducer(
    private val model: PaymentViewModel,
    private val id: String,
    private val payButtonText: BottomBarState.PayButtonText,
) : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState = with(stateContext) {
        val splitViewState = state.contentState.splitViewState
        // This reads the old state, before the copy below disables the split view. A null or
        // already disabled split view emits nothing.
        if (splitViewState != null && splitViewState.isEnabled) {
            model.snackbarDataEmitter.emitSnackbarData(BasePaymentViewModel.SNACKBAR_SPLIT_USING_CARD)
        }

        val legalTextType = LegalTextType.Sbp

        return state.copy(
            bottomBarState = state.bottomBarState.copy(
                legalTextType = legalTextType,
                buttonClickText = payButtonText
            ),
            contentState = state.contentState.copy(
                selectedPaymentMethod = SelectedPaymentMethod.Sbp(UserSbpTokenInfo.Id(id)),
                splitViewState = state.contentState.splitViewState?.copy(
                    isEnabled = false,
                ),
            )
        )
    }
}
