/*
 * Chooses a browser that can show Custom Tabs and builds a ChromeTabStrategy for it. The strategy
 * getter first lists activities that handle a web VIEW intent. It keeps only packages that also
 * expose a Custom Tabs service and orders them by a fixed priority table. If that list is empty,
 * it falls back to the default-resolved set. Each read of strategy runs these package-manager
 * queries again.
 */
package com.yandex.pay.internal.strategy.chrome

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.yandex.pay.core.utils.ext.getApplicationInfoCompat
import com.yandex.pay.core.utils.ext.getIntentActivitiesCompat
import com.yandex.pay.core.utils.ext.resolveServiceCompat
import com.yandex.pay.internal.strategy.PaymentStrategy

internal class ChromeTabStrategyProvider(
    private val context: Context,
) {

    /**
     * Returns null when no Custom-Tabs-capable browser is found, or when the app's manifest
     * meta-data has no com.yandex.auth.CLIENT_ID string.
     */
    val strategy: PaymentStrategy? get() {

        val activities = getActionViewActivities()
            .filterBySupport()
            .sortByPriority()

        val availablePackagesNames = activities.map { it.activityInfo.packageName }
        val activity = activities.firstOrNull()

        // This fallback is computed on every call, even when the MATCH_ALL list already produced a
        // candidate.
        val defaultEnvPackage = getActionViewDefaultActivities()
            .filterBySupport()
            .sortByPriority()
            .firstOrNull()
            ?.activityInfo
            ?.packageName

        // The head of the MATCH_ALL list wins, so the default-query result only matters when that
        // list is empty.
        val targetEnvPackage = activity?.activityInfo?.packageName
            ?: defaultEnvPackage
            ?: return null

        val clientId = context.packageManager
            .getApplicationInfoCompat(context.packageName, PackageManager.GET_META_DATA)
            .metaData
            ?.getString("com.yandex.auth.CLIENT_ID") ?: return null

        return ChromeTabStrategy(
            packageName = targetEnvPackage,
            availablePackagesNames = availablePackagesNames,
            clientId = clientId
        )
    }

    private fun getActionViewActivities(): List<ResolveInfo> {
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(TEST_WEB_URI))
        return context.packageManager
            .getIntentActivitiesCompat(activityIntent, PackageManager.MATCH_ALL.toLong())
    }

    private fun getActionViewDefaultActivities(): List<ResolveInfo> {
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(TEST_WEB_URI))
        return context.packageManager
            .getIntentActivitiesCompat(activityIntent)
    }

    private fun List<ResolveInfo>.filterBySupport(): List<ResolveInfo> {
        val packageManager = context.packageManager
        return this.filter { resolveInfo ->
            val intent = Intent()
            // A browser counts as supported only if it resolves a service for the Custom Tabs
            // service action. setPackage limits that lookup to the browser's own package.
            intent.action = "android.support.customtabs.action.CustomTabsService"
            intent.setPackage(resolveInfo.activityInfo.packageName)
            packageManager.resolveServiceCompat(intent) != null
        }
    }

    // Packages missing from PRIORITY_PACKAGES go last
    private fun List<ResolveInfo>.sortByPriority() =
        this.sortedBy { resolveInfo ->
            val packageName = resolveInfo.activityInfo.packageName
            // sortedBy is stable, so unlisted packages keep their query order at Int.MAX_VALUE.
            // For example, an IMPOSTER_APP entry (Int.MAX_VALUE / 2) sorts ahead of any unlisted
            // browser but behind SEARCH_APP (0).
            PRIORITY_PACKAGES.firstOrNull { it.packageName == packageName }?.priorityOrder ?: Int.MAX_VALUE
        }

    private companion object {
        /**
         * Yandex Browser app package
         */
        const val BROWSER_APP = "com.yandex.browser"

        /**
         * Yandex Start app package
         */
        const val START_APP = "ru.yandex.searchplugin"


        /**
         * Yandex Search app package
         */
        const val SEARCH_APP = "com.yandex.searchapp"

        /**
         * Google Chrome package, preferred after the Yandex apps
         */
        const val IMPOSTER_APP = "com.android.chrome"

        /**
         * Dummy url, used for get activities which could handle url
         */
        const val TEST_WEB_URI = "https://yandex.ru"

        /**
         * A lower priorityOrder sorts first. The middle value for IMPOSTER_APP puts it after the
         * three listed apps and before every package missing from this list.
         */
        private val PRIORITY_PACKAGES = listOf(
            PriorityPackage(
                packageName = SEARCH_APP,
                priorityOrder = 0,
            ),
            PriorityPackage(
                packageName = BROWSER_APP,
                priorityOrder = 1,
            ),
            PriorityPackage(
                packageName = START_APP,
                priorityOrder = 2,
            ),
            PriorityPackage(
                packageName = IMPOSTER_APP,
                priorityOrder = Int.MAX_VALUE / 2
            )
        )
    }

    private data class PriorityPackage(
        val packageName: String,
        val priorityOrder: Int,
    )
}
