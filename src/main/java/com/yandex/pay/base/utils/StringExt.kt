package com.yandex.pay.base.utils

/** The string with [symbol] put at [index], unless it stands there already. */
internal fun String.appendSymbolIfNeed(symbol: Char, index: Int): String =
    if (getOrNull(index) == symbol) this else StringBuilder(this).insert(index, symbol).toString()
