package com.yandex.pay.checkout.models

/** The host (authority) of the checkout page that the web view opens. */
@JvmInline
internal value class Authority(val value: String)
