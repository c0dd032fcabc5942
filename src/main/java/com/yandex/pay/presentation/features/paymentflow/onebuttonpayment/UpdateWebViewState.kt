/*
 * Stores the state's cookie for its URL, suspends until CookieManager reports completion, then
 * loads that URL in the fragment's web view.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import android.webkit.CookieManager
import android.webkit.WebView
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Only WebViewState.LoadHiddenIframe is accepted; other states fail the cast.
 */
internal suspend fun OneButtonPaymentFragment.updateWebViewState(state: WebViewState) {
    // Waits until the cookie is stored before the hidden frame is loaded.
    suspendCancellableCoroutine<Unit> { continuation ->
        CookieManager.getInstance().setCookie(
            (state as WebViewState.LoadHiddenIframe).url,
            state.cookie,
            CookieCallback(continuation),
        )
    }
    // Errors such as no view with webViewId are swallowed, leaving the page unloaded.
    runCatching {
        val webView = binding.root.requireViewById<WebView>(webViewId)
        (state as WebViewState.LoadHiddenIframe).url.let(webView::loadUrl)
    }
}
