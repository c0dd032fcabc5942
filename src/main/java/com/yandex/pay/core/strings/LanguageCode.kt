/*
 * Pairs each language constant with its lowercase code string.
 */
package com.yandex.pay.core.strings

enum class LanguageCode(val code: String) {
    RU("ru"),
    EN("en"),
}
