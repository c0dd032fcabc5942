/*
 * Starts payment in another installed pay application chosen by NativeStrategyProvider. The intent
 * starts as that app's explicit start intent and then gets the extras BoltLauncherContract would
 * build, a client models version, the current YPay theme and locale names, and an options bundle
 * asking for an icon splash screen. The analytics event names the chosen package and every package
 * found at the same SDK version.
 */
package com.yandex.pay.internal.strategy.yandex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.pay.BoltLauncherContract
import com.yandex.pay.YPay
import com.yandex.pay.YPayContractParams
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.internal.strategy.InternalResultStrategy
import com.yandex.pay.internal.strategy.yandex.presentation.PayApplication
import com.yandex.pay.metrica.StrategySelectionEvent

internal class NativeStrategy(
    private val payApplication: PayApplication,
    private val availablePackagesNames: List<String>,
) : InternalResultStrategy() {

    private val boltLauncherContract = BoltLauncherContract()

    override fun toMetricaEvent(): Event = StrategySelectionEvent.Native(
        appName = payApplication.packageName,
        appsList = availablePackagesNames
    )

    override fun getStartIntent(context: Context, yPayContractParams: YPayContractParams): Intent {
        // apply writes into the Intent object held by payApplication, so repeated calls put the
        // same keys on that one object again.
        return payApplication.packageStartIntent.apply {
            // If the contract returns no intent, its extras are skipped and the launch goes ahead
            // with the rest.
            boltLauncherContract.createIntent(context, yPayContractParams)?.let { putExtras(it) }
            putExtra(extraClientVersion, CLIENT_MODELS_VERSION)

            // Start strategies params.
            putExtra(extraThemeOverlay, YPay.theme.name)
            putExtra(extraLocaleOverlay, YPay.locale.name)

            // Splash screen params.
            val bundle = Bundle().apply {
                putInt(KEY_SPLASH_SCREEN_STYLE, SPLASH_SCREEN_STYLE_ICON)
            }
            // The androidx activity result launcher reads this key and passes the bundle as
            // activity options when it starts the activity.
            putExtra(EXTRA_ACTIVITY_OPTIONS_BUNDLE, bundle)
        }
    }

    companion object {

        private const val KEY_SPLASH_SCREEN_STYLE = "android.activity.splashScreenStyle"
        private const val SPLASH_SCREEN_STYLE_ICON = 1
        private const val EXTRA_ACTIVITY_OPTIONS_BUNDLE =
            "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE"

        private const val CLIENT_MODELS_VERSION = "1.0.0"

        private const val extraClientVersion = "client_models_version"
        private const val extraThemeOverlay = "theme_overlay"
        private const val extraLocaleOverlay = "locale_overlay"
    }
}
