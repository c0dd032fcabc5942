/*
 * Builds the state that follows a ThreeDS challenge: the web view is hidden, and the bottom-bar
 * pay button is enabled again with a label chosen from the split view state.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

internal val threeDSChallengeReducer: StateContext<PaymentUiState>.() -> PaymentUiState = {
    val isSbp = state.contentState.splitViewState?.isEnabled ?: false
    val payButtonText = if (isSbp) {
        BottomBarState.PayButtonText.CHECKOUT
    } else {
        BottomBarState.PayButtonText.PAY
    }

    state.copy(
        webViewState = WebViewState.Hide,
        bottomBarState = state.bottomBarState.copy(
            buttonState = BottomBarState.PayButtonState.ENABLED,
            buttonClickText = payButtonText,
        ),
    )
}
