package com.yandex.pay.feature.webview.impl.bottomsheet

import android.content.Context
import android.webkit.WebView

/**
 * A web view shown in a bottom sheet: bound to the sheet's behaviour, it keeps its own scrolling.
 */
internal class BottomSheetWebView(context: Context) : WebView(context) {

    fun bindToBottomSheetBehavior(behavior: WebViewBottomSheetBehavior<*>) {
        behavior.webView = this
    }
}
