package com.yandex.pay

/**
 * The pay button's colours: by the app's theme, light or dark; the layout attribute
 * `ypay_color_scheme` gives it by its position.
 */
public enum class YPayButtonColorScheme { BY_THEME, LIGHT, DARK }
