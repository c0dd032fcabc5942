/*
 * The state is either no web view or a hidden iframe load with a URL and cookie.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.contract

internal sealed interface WebViewState {
    object Hide : WebViewState
    class LoadHiddenIframe(val url: String, val cookie: String) : WebViewState
}
