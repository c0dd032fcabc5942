package com.yandex.pay.wigets.button.properties

/**
 * Available colors scheme for the button
 */
enum class YPayButtonColorScheme { SYSTEM, LIGHT, DARK }
