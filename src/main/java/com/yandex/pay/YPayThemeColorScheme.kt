package com.yandex.pay

/**
 * Possible SDK color schemes.
 */
public enum class YPayThemeColorScheme {
    /**
     * SDK should follow device settings.
     */
    SYSTEM,

    /**
     * SDK should work in Light mode ignoring device settings.
     */
    LIGHT,

    /**
     * SDK should work in Dark mode ignoring device settings.
     */
    DARK
}
