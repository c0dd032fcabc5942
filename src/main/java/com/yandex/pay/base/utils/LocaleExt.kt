package com.yandex.pay.base.utils

import com.yandex.pay.Locale
import com.yandex.pay.core.strings.LanguageCode

/** The language that texts are shown in: the device's for [Locale.SYSTEM], Russian if it is Russian, else English. */
internal fun Locale.getCode(): LanguageCode = when (this) {
    Locale.RU -> LanguageCode.RU
    Locale.EN -> LanguageCode.EN
    Locale.SYSTEM -> if (java.util.Locale.getDefault().language == "ru") LanguageCode.RU else LanguageCode.EN
}
