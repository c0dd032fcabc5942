/*
 * Reducer that stores the given url and cookie in the web view state as a LoadHiddenIframe request
 * and changes nothing in the bottom bar or content.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

/**
 * Both strings are passed through as given, with no checks for empty values.
 */
internal class ReduceFingerprintingReducer(
    private val url: String,
    private val cookie: String,
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    /**
     * Replaces any current web view state with a hidden iframe load of url with cookie.
     */
    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        return stateContext.state.copy(
            webViewState = WebViewState.LoadHiddenIframe(
                url = url,
                cookie = cookie,
            )
        )
    }
}
