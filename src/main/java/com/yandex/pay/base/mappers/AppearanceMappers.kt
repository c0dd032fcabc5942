package com.yandex.pay.base.mappers

import androidx.appcompat.app.AppCompatDelegate
import com.yandex.pay.Locale
import com.yandex.pay.YPayThemeColorScheme
import com.yandex.pay.core.strings.LanguageCode

/** The SDK's language; null keeps the device's. */
internal fun Locale.toLanguageCode(): LanguageCode? = when (this) {
    Locale.SYSTEM -> null
    Locale.RU -> LanguageCode.RU
    Locale.EN -> LanguageCode.EN
}

/** The night mode of the SDK's theme. */
internal fun YPayThemeColorScheme.toAppCompatDelegateEnum(): Int = when (this) {
    YPayThemeColorScheme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    YPayThemeColorScheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
    YPayThemeColorScheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
}
