package com.yandex.pay.core.remoteconfig.models

/**
 * Whether payment may leave for the payment app or the browser, and whether only for the browser.
 */
data class RedirectionConfig(
    val redirectEnabled: Boolean,
    val webRedirectOnly: Boolean,
)
