package com.yandex.pay.feature.webview.api.postmessages

/**
 * Receives the page's window messages: the web view exposes it to the page under interfaceName,
 * and every message posted to the page's parent reaches receiveMessage as JSON. Implementations
 * mark receiveMessage with android.webkit.JavascriptInterface.
 */
internal interface PostMessageJavascriptInterface {
    val interfaceName: String

    fun receiveMessage(message: String)
}
