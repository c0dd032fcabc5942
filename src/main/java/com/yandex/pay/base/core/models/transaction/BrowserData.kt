package com.yandex.pay.base.core.models.transaction

/** What a 3DS server learns of the browser that shows its page. */
data class BrowserData(
    val javaEnabled: Boolean,
    val language: String,
    val screenHeight: Int,
    val screenWidth: Int,
    val windowHeight: Int,
    val windowWidth: Int,
    val timeZone: Int,
    val colorDepth: Int,
)
