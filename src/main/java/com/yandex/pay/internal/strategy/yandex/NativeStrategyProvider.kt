/*
 * Picks the installed pay application, if any, that should handle payment, and queries the
 * resolver again on every read of strategy.
 */
package com.yandex.pay.internal.strategy.yandex

import android.content.Context
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.yandex.presentation.PayApplicationsResolver

internal class NativeStrategyProvider(
    private val context: Context
) {
    private val payApplicationsResolver = PayApplicationsResolver(
        clientPackageName = context.applicationContext.packageName,
        packageManager = context.packageManager
    )

    val strategy: PaymentStrategy? get() {
        val apps = payApplicationsResolver.find()
        val targetSdkVersion = apps.maxByOrNull { it.paySdkVersion }?.paySdkVersion
        val availableApps = apps.filter { it.paySdkVersion == targetSdkVersion }
        val availablePackagesNames = availableApps.map { it.packageName }
        // Example: bank at version 3 with priority 1 and browser at version 4 with priority 2
        // gives browser, because the version filter runs first. With no apps the list is empty and
        // null is returned.
        val targetApp = availableApps.minByOrNull { it.priority }
            ?: return null
        return NativeStrategy(
            payApplication = targetApp,
            availablePackagesNames = availablePackagesNames,
        )
    }
}
