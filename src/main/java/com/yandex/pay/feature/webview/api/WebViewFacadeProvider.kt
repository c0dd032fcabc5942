package com.yandex.pay.feature.webview.api

/**
 * Gives each screen that shows a web page (3DS, fingerprinting) a web view facade of its own.
 */
internal interface WebViewFacadeProvider {
    suspend fun provideWebViewFacade(): WebViewFacade
}
