package com.yandex.pay.base.core.contracts

import android.content.res.Configuration

/**
 * Performance metrics of a payment form: its orientation while open and when it has started.
 */
internal interface IPerfomanceLogger {
    fun startOrientationTracking()

    fun stopOrientationTracking()

    fun updateConfiguration(configuration: Configuration)

    fun markAppStartComplete()
}
