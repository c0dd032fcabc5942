package com.yandex.pay.presentation.main

/** The payment form: the checkout web page, or the SDK's own screens. */
internal enum class PayFlow {
    WEB,
    NATIVE,
}
