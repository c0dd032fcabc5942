package com.yandex.pay.checkout.models

/** What the web view loads: the checkout page's url and the headers sent with it. */
internal data class CheckoutLoadingData(
    val url: String,
    val headers: Map<String, String>,
)
