package com.yandex.pay.presentation.main

/**
 * How the payment activity pays: in the checkout web page (WEB) or on the SDK's own screens (NATIVE).
 */
internal enum class PayFlow {
    WEB,
    NATIVE,
}
