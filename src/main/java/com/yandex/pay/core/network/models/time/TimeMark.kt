package com.yandex.pay.core.network.models.time

/** A moment, in milliseconds since the epoch. */
@JvmInline
value class TimeMark(val value: Long)
