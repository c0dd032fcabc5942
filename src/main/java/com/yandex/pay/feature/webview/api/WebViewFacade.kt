/*
 * Contract for a WebView wrapper: init builds the view with JavaScript bridges, loadUrl opens a
 * page with extra headers and cookies, destroy releases it, and getView exposes the view for
 * embedding.
 */
package com.yandex.pay.feature.webview.api

import android.content.Context
import android.view.View
import com.yandex.pay.feature.webview.api.models.WebViewCookie
import com.yandex.pay.feature.webview.api.postmessages.PostMessageJavascriptInterface

internal interface WebViewFacade {

    fun init(
        context: Context,
        javascriptInterfaces: List<PostMessageJavascriptInterface>,
        isBottomSheet: Boolean = false,
    )

    fun loadUrl(
        url: String,
        additionalHttpHeaders: Map<String, String>,
        additionalCookies: List<WebViewCookie>,
    )

    fun destroy()

    fun getUrl(): String?

    fun getView(): View
}
