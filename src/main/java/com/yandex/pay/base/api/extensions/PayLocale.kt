package com.yandex.pay.base.api.extensions

import com.yandex.pay.Locale
import com.yandex.pay.YPay

/** The locale that the SDK shows: the one set on YPay, or for SYSTEM the device's language (Russian, else English). */
internal fun currentPayLocale(): Locale = when (YPay.locale) {
    Locale.SYSTEM -> if (java.util.Locale.getDefault().language == "ru") Locale.RU else Locale.EN
    else -> YPay.locale
}
