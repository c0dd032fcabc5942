package com.yandex.pay.core.utils.ext

/** Upper-case hex digits, two a byte. */
fun ByteArray.toHex(): String = joinToString("") { "%02X".format(it) }
