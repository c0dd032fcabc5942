package com.yandex.pay.wigets.button.properties

/**
 * Available locales for the button
 */
enum class YPayButtonLocale { RU, EN, SYSTEM }
