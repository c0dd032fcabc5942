package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

internal class ReduceInitialReducer : (StateContext<PaymentUiState>) -> PaymentUiState {

    /**
     * Hides the web view and puts the pay button in LOADING with IN_PAYMENT text. Other bottom bar
     * fields, such as isPlusViewVisible, keep their values.
     */
    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        return stateContext.state.copy(
            webViewState = WebViewState.Hide,
            bottomBarState = stateContext.state.bottomBarState.copy(
                buttonState = BottomBarState.PayButtonState.LOADING,
                buttonClickText = BottomBarState.PayButtonText.IN_PAYMENT,
            )
        )
    }
}
