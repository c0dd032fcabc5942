package com.yandex.pay.core.remoteconfig.models

/**
 * Whether a payment by URL leaves the app (to a payment app or a browser tab), and whether only for the
 * browser tab.
 */
data class RedirectionConfig(
    val redirectEnabled: Boolean,
    val webRedirectOnly: Boolean,
)
