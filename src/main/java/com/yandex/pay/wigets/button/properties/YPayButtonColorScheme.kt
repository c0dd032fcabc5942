package com.yandex.pay.wigets.button.properties

/**
 * Available colors scheme for the button
 */
internal enum class YPayButtonColorScheme { SYSTEM, LIGHT, DARK }
