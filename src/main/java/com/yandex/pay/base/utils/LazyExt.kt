package com.yandex.pay.base.utils

/** A lazy value for the main thread alone, without synchronisation. */
internal fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
