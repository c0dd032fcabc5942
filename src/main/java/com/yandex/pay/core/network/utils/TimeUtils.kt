/*
 * Stamps the current wall-clock time, in epoch milliseconds, as a TimeMark.
 */
package com.yandex.pay.core.network.utils

import com.yandex.pay.core.network.models.time.TimeMark

fun markNow(): TimeMark = TimeMark(System.currentTimeMillis())
