package com.yandex.pay.core.network.utils

import com.yandex.pay.core.network.models.time.TimeMark
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

fun markNow(): TimeMark = TimeMark(System.currentTimeMillis())

/** The time that has passed since this mark. */
fun TimeMark.elapsedNow(): Duration = (System.currentTimeMillis() - value).milliseconds
