package com.yandex.pay.feature.webview.api.models

/**
 * A cookie (in Set-Cookie form, e.g. "Session_id=...") that a page at url is opened with.
 */
internal data class WebViewCookie(
    val url: String,
    val cookie: String,
)
