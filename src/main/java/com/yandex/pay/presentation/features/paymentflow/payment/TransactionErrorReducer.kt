/*
 * Builds the state after a network transaction error: the web view closes and the pay button is
 * enabled again, while the button label and every other field are copied unchanged.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

internal val transactionErrorReducer: StateContext<PaymentUiState>.() -> PaymentUiState = {
    state.copy(
        webViewState = WebViewState.Hide,
        bottomBarState = state.bottomBarState.copy(
            buttonState = BottomBarState.PayButtonState.ENABLED,
        ),
    )
}
