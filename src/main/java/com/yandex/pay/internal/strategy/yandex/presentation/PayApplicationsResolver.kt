/*
 * Finds installed apps that answer the payment action and may take over payment. find keeps a
 * resolved activity only if its package is not the client, is allowlisted, is enabled, declares
 * the SDK version metadata and has a signing certificate whose hex digest equals the fixed
 * fingerprint. Each kept activity becomes a PayApplication with an explicit start intent, its
 * declared version and the allowlist priority.
 */
package com.yandex.pay.internal.strategy.yandex.presentation

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.yandex.pay.core.utils.ext.getIntentActivitiesCompat
import com.yandex.pay.core.utils.ext.getPackageInfoCompat
import com.yandex.pay.core.utils.ext.toHex
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal class PayApplicationsResolver(
    private val clientPackageName: String,
    private val packageManager: PackageManager,
) {

    fun find(): List<PayApplication> {
        return paymentIntentActivities()
            .mapNotNull { resolvedActivity ->
                runCatching {
                    val applicationInfo = resolvedActivity.activityInfo.applicationInfo
                    // The client app may itself answer the payment action; it is skipped so it
                    // never launches itself.
                    if (TextUtils.equals(applicationInfo.packageName, clientPackageName)) {
                        return@runCatching null
                    }
                    // Only allowlisted packages pass, and the matching entry also supplies the
                    // priority used later.
                    val allowedPackage = ALLOWED_PACKAGES.find {
                        TextUtils.equals(applicationInfo.packageName, it.packageName)
                    } ?: return@runCatching null

                    if (!applicationInfo.enabled) return@runCatching null

                    val metaData = applicationInfo.metaData
                    val applicationInfoPackage = applicationInfo.packageName
                    // A null result from extractFingerprints means the digests could not be read;
                    // it makes the comparison false and rejects the app.
                    val isValidPayApp = metaData != null &&
                            metaData.containsKey(PAYMENT_SDK_META_VERSION) &&
                            extractFingerprints(applicationInfoPackage)?.run {
                                // The match is an exact string comparison, so the hex from toHex
                                // must use the constant's letter case and no separators.
                                contains(SDK_CERTIFICATE_FINGERPRINT)
                            } == true
                    if (!isValidPayApp) {
                        return@runCatching null
                    }
                    // metaData is known to be non-null here because isValidPayApp checked it; the
                    // version is read from it as an Int.
                    PayApplication(
                        packageStartIntent = resolvedActivity.activityInfo.toStartIntent(),
                        packageName = resolvedActivity.activityInfo.packageName,
                        paySdkVersion = metaData.getInt(PAYMENT_SDK_META_VERSION),
                        priority = allowedPackage.priorityOrder,
                    )
                }.onFailure {
                    Log.e(LOG_TAG, "error parse native apps")
                }.getOrNull()
            }
    }

    @SuppressLint("NewApi")
    private fun extractFingerprints(packageName: String) = runCatching {
        getApplicationSignatureDigest(packageManager, packageName)
            .map { digest -> digest.toHex() }
    }.getOrNull()

    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
    private fun getApplicationSignatureDigest(
        packageManager: PackageManager,
        packageName: String,
    ): List<ByteArray> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val packageInfo = packageManager.getPackageInfoCompat(
                packageName = packageName,
                flags = PackageManager.GET_SIGNING_CERTIFICATES
            )
            // A null signingInfo throws here, and extractFingerprints turns that into null.
            val signingInfo = packageInfo.signingInfo!!
            if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners
            } else {
                signingInfo.signingCertificateHistory
            }
                .map { signature ->
                    MessageDigest.getInstance("SHA").run {
                        update(signature.toByteArray())
                        digest()
                    }
                }
        } else {
            val packageInfo = packageManager.getPackageInfoCompat(
                packageName = packageName,
                flags = PackageManager.GET_SIGNATURES
            )
            packageInfo.signatures!!
                .map { signature ->
                    MessageDigest.getInstance("SHA").run {
                        update(signature.toByteArray())
                        digest()
                    }
                }
        }

    /**
     * Asks for metadata bundles so that find can read the SDK version key from each match.
     */
    private fun paymentIntentActivities(): List<ResolveInfo> {
        val intent = Intent(PAYMENT_SDK_INTENT)
        return packageManager.getIntentActivitiesCompat(intent, PackageManager.GET_META_DATA.toLong())
    }

    private fun ActivityInfo.toStartIntent(): Intent =
        Intent(PAYMENT_SDK_INTENT).apply {
            // The component makes the intent explicit, so only the activity that passed the checks
            // can receive it.
            val componentName = ComponentName(applicationInfo.packageName, name)
            addCategory(Intent.CATEGORY_DEFAULT)
            component = componentName
        }

    private data class AllowedPackage(
        val packageName: String,
        val priorityOrder: Int,
    )

    companion object {

        private const val BANK_APP = "com.yandex.bank"
        private const val BANK_APP_DEV = "com.yandex.bank.dev"
        private const val BRO_APP = "com.yandex.browser"
        private const val BRO_APP_ALPHA = "com.yandex.browser.alpha"
        private const val BRO_APP_BETA = "com.yandex.browser.beta"
        private const val BRO_APP_BROTEAM = "com.yandex.browser.broteam"
        private const val BRO_APP_CANARY = "com.yandex.browser.canary"
        private const val SEARCH_APP = "com.yandex.searchapp"
        private const val SEARCH_APP_BETA = "com.yandex.searchapp.beta"
        private const val SEARCH_APP_CANARY = "com.yandex.searchapp.canary"
        private const val START_APP = "ru.yandex.searchplugin"
        private const val START_APP_BETA = "ru.yandex.searchplugin.beta"
        private const val START_APP_CANARY = "ru.yandex.searchplugin.canary"
        private const val TEST_APP = "com.yandex.pay.classic.sample"

        private const val PAYMENT_SDK_INTENT = "com.yandex.pay.PAYMENT"

        private const val PAYMENT_SDK_META_VERSION = "com.yandex.pay.VERSION"

        private const val LOG_TAG = "YANDEX_PAY"

        // SHA-1 fingerprint of the signing certificate a pay application must carry.
        private const val SDK_CERTIFICATE_FINGERPRINT = "5D224274D9377C35DA777AD934C65C8CCA6E7A20"

        /**
         * Each package appears once because find takes the first match. NativeStrategyProvider
         * prefers the lower priorityOrder among apps at the same SDK version, so TEST_APP at 0
         * beats BANK_APP at 1, which beats the rest at 2.
         */
        private val ALLOWED_PACKAGES = listOf(
            AllowedPackage(TEST_APP, 0),
            AllowedPackage(BANK_APP, 1),
            AllowedPackage(BANK_APP_DEV, 1),
            AllowedPackage(SEARCH_APP, 2),
            AllowedPackage(SEARCH_APP_BETA, 2),
            AllowedPackage(SEARCH_APP_CANARY, 2),
            AllowedPackage(BRO_APP, 2),
            AllowedPackage(BRO_APP_BETA, 2),
            AllowedPackage(BRO_APP_ALPHA, 2),
            AllowedPackage(BRO_APP_CANARY, 2),
            AllowedPackage(BRO_APP_BROTEAM, 2),
            AllowedPackage(START_APP, 2),
            AllowedPackage(START_APP_BETA, 2),
            AllowedPackage(START_APP_CANARY, 2),
        )
    }
}
