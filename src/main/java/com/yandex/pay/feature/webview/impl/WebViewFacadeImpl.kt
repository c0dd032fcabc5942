/*
 * Wraps an Android WebView for the payment web flow, and init must run first because it creates
 * the view that every other method reads. It picks a plain or bottom-sheet WebView, registers the
 * JavaScript interfaces and installs a client that injects a message-forwarding script after each
 * page load. loadUrl then sets cookies and headers, and destroy releases the view and clears
 * cookies.
 */
package com.yandex.pay.feature.webview.impl

import android.content.Context
import android.net.http.SslError
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.pay.core.utils.ext.isDebugBuild
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.feature.webview.api.models.WebViewCookie
import com.yandex.pay.feature.webview.api.postmessages.PostMessageJavascriptInterface
import com.yandex.pay.feature.webview.impl.bottomsheet.BottomSheetWebView
import com.yandex.pay.feature.webview.impl.extensions.findWebViewBottomSheetBehavior
import java.net.URI

internal class WebViewFacadeImpl(
    private val proceedSslError: Boolean,
) : WebViewFacade {

    /**
     * Set only by init, so any other call made before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView

    override fun getUrl(): String? = webView.url

    override fun getView(): View = webView

    override fun init(
        context: Context,
        javascriptInterfaces: List<PostMessageJavascriptInterface>,
        isBottomSheet: Boolean,
    ) {
        val view = if (isBottomSheet) BottomSheetWebView(context) else WebView(context)
        // Assigned before setUpBottomSheetWebView runs, because that method reads this field
        // rather than the local view.
        webView = view
        view.apply {

            // Each interface is exposed under its interfaceName, which is the same name the
            // injected script calls receiveMessage on.
            javascriptInterfaces.forEach { pmji ->
                addJavascriptInterface(pmji, pmji.interfaceName)
            }
            isFocusable = true
            isFocusableInTouchMode = true

            if (isBottomSheet) {
                setUpBottomSheetWebView()
            }

            settings.apply {
                javaScriptEnabled = true
                allowFileAccess = false
                allowContentAccess = false
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            val postMessageJavascriptInterfaces = javascriptInterfaces

            webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    if (proceedSslError) {
                        handler?.proceed()
                    } else {
                        handler?.cancel()
                    }
                }

                // A new page starts without the injected listener, so one listener per interface
                // is added after every finished load.
                override fun onPageFinished(view: WebView?, url: String?) {
                    view?.run {
                        postMessageJavascriptInterfaces.forEach { pmji ->
                            initPostMessageScript(this, pmji)
                        }
                    }
                    super.onPageFinished(view, url)
                }
            }
        }
        // A static, process-wide switch rather than a per-view one: remote debugging of all
        // WebViews follows the build type.
        WebView.setWebContentsDebuggingEnabled(isDebugBuild())
    }

    override fun loadUrl(
        url: String,
        additionalHttpHeaders: Map<String, String>,
        additionalCookies: List<WebViewCookie>,
    ) {
        // Cookies are set before loading so the first request carries them. Each cookie is keyed
        // by the host of its own url, and a malformed url makes URI throw.
        additionalCookies.forEach { cookie ->
            CookieManager.getInstance()
                .setCookie(URI(cookie.url).host, cookie.cookie)
        }
        webView.loadUrl(url, additionalHttpHeaders)
    }

    override fun destroy() {
        webView.destroy()
        // Clears every cookie in the shared CookieManager, not only those added by loadUrl, and
        // flush then persists the removal.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    private fun setUpBottomSheetWebView() {
        val bottomSheetLikeWebView =
            (webView as? BottomSheetWebView) ?: throw IllegalStateException("Provided WebView is not BottomSheetWebView")

        // Null when the container is missing or its behavior is another type, and the view is then
        // left unbound.
        val webViewBottomSheetBehavior = bottomSheetLikeWebView.findWebViewBottomSheetBehavior()
        if (webViewBottomSheetBehavior != null) {
            bottomSheetLikeWebView.bindToBottomSheetBehavior(webViewBottomSheetBehavior)
        }
    }

    private fun initPostMessageScript(
        webView: WebView,
        postMessageJavascriptInterface: PostMessageJavascriptInterface,
    ) {
        // The script listens for message events on window.parent and hands each event's data, as a
        // JSON string, to the named interface's receiveMessage.
        webView.loadUrl(
            "javascript:(function() {" +
                    "window." +
                    "parent." +
                    "addEventListener (" +
                    "'message', " +
                    "function(event) { " + "${postMessageJavascriptInterface.interfaceName}.receiveMessage(JSON.stringify(event.data));" +
                    "});" +
                    "})()",
        )
    }
}
