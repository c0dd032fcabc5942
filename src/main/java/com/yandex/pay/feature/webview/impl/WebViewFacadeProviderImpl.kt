package com.yandex.pay.feature.webview.impl

import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider

/**
 * A new WebViewFacadeImpl for every screen. proceedSslError lets pages with a certificate error
 * load (a test backend's own certificate); it is off by default.
 */
internal class WebViewFacadeProviderImpl(
    private val proceedSslError: Boolean = false,
) : WebViewFacadeProvider {
    override suspend fun provideWebViewFacade(): WebViewFacade = WebViewFacadeImpl(proceedSslError)
}
