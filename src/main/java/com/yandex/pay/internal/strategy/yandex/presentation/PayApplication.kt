/*
 * Holds one verified pay application and what selecting and launching it needs.
 */
package com.yandex.pay.internal.strategy.yandex.presentation

import android.content.Intent

internal data class PayApplication(
    val packageStartIntent: Intent,
    val packageName: String,
    val paySdkVersion: Int,
    val priority: Int,
)
