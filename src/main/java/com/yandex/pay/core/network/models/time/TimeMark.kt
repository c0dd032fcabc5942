package com.yandex.pay.core.network.models.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** A moment, in milliseconds since the epoch. */
@JvmInline
value class TimeMark(val value: Long) {
    /** The time that has passed since this mark. */
    fun elapsedNow(): Duration = (System.currentTimeMillis() - value).milliseconds
}
