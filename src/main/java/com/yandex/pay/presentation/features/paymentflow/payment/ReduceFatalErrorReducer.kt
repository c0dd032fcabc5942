/*
 * Moves the pay button into the ERROR state. The button text, legal text, Plus row and the rest of
 * the state keep their current values.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class ReduceFatalErrorReducer : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        // Only buttonState is replaced, so text set earlier, such as IN_PAYMENT, stays as it is.
        return stateContext.state.copy(
            bottomBarState = stateContext.state.bottomBarState.copy(
                buttonState = BottomBarState.PayButtonState.ERROR
            )
        )
    }
}
