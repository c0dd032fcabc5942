package com.yandex.pay.base.utils

/** Adds [item] unless it is null. */
internal fun <T : Any> MutableList<in T>.addIfNotNull(item: T?) {
    if (item != null) add(item)
}
