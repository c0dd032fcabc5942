package com.yandex.pay.checkout.domain

import androidx.webkit.WebMessageCompat
import androidx.webkit.WebMessagePortCompat
import javax.inject.Inject

/** Holds the port of the checkout page's message channel and posts the SDK's messages on it. */
internal class WebMessageHandler @Inject constructor() {

    private var port: WebMessagePortCompat? = null

    fun subscribeMessage(port: WebMessagePortCompat) {
        this.port = port
    }

    fun postMessage(message: String) {
        port?.postMessage(WebMessageCompat(message))
    }

    fun unsubscribeMessage() {
        port?.close()
        port = null
    }
}
