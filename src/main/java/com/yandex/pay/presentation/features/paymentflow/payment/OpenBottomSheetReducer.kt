/*
 * Sets the bottom bar pay button to enabled and leaves every other field of the state unchanged.
 * It is a field-free object, so equal input states give equal results.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal object OpenBottomSheetReducer : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState = with(stateContext) {
        return state.copy(
            bottomBarState = state.bottomBarState.copy(buttonState = BottomBarState.PayButtonState.ENABLED)
        )
    }

}
