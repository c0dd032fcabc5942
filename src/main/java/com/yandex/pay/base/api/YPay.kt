/*
 * Holds process-wide payment theme and locale settings, and reports support only on Android N (API
 * 24) or later.
 */
package com.yandex.pay.base.api

import android.os.Build

public object YPay {
    public const val libraryVersion: String = "2.3.3"

    public var theme: YPayThemeColorScheme = YPayThemeColorScheme.SYSTEM
    public var locale: Locale = Locale.SYSTEM

    public val isSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}
