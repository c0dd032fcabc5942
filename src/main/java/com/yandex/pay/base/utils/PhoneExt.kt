package com.yandex.pay.base.utils

/**
 * A Russian number (11 digits, starting with 7 or 8) as "+7 XXX XXX-XX-XX"; any other as given.
 */
fun String.phoneToUiStyle(): String {
    val digits = filter(Char::isDigit)
    if (digits.length != 11 || digits[0] !in "78") return this
    return "+7 ${digits.substring(1, 4)} ${digits.substring(4, 7)}-${digits.substring(7, 9)}-${digits.substring(9)}"
}
