/*
 * Turns a button locale into a language code, using the device default for SYSTEM.
 */
@file:JvmName("YPayButtonLocaleKt")

package com.yandex.pay.wigets.button.properties

import java.util.Locale

/** @suppress */
@Suppress("DEPRECATION")
fun YPayButtonLocale.getCode(): String = when (this) {
    YPayButtonLocale.RU -> "ru"
    YPayButtonLocale.EN -> "en"
    YPayButtonLocale.SYSTEM -> Locale.getDefault().language
}
