/*
 * Bridges the engine to the AppMetrica analytics SDK. The companion, an ApplicationSlave, reads an
 * API key from manifest metadata in onCreate, activates the SDK and sets the shared available
 * flag. Every instance method returns at once until that flag is set, then posts its SDK call to
 * the UI thread through Loader. The request methods hand their results to native callbacks with an
 * integer code, where 0 means success and other values stand for SDK error reasons.
 * sendEventsBuffer is the one method that waits for its UI-thread work to finish.
 */
package com.garbevel.nsYandexMetrica

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import com.garbevel.nsengine.ActivitySlave
import com.garbevel.nsengine.ApplicationSlave
import com.garbevel.nsengine.Loader
import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.DeferredDeeplinkListener
import com.yandex.metrica.DeferredDeeplinkParametersListener
import com.yandex.metrica.Revenue
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.util.Currency

class nsYandexMetrica : ActivitySlave() {

    companion object : ApplicationSlave() {
        /**
         * Stays false if the key is missing or empty, which turns every report and request method
         * into a no-op for the life of the process.
         */
        var available = false

        override fun onCreate(app: Application) {

            // GET_META_DATA is needed for metaData to be filled in; without it the bundle comes
            // back null and the key lookup always fails.
            val applicationInfo = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            val apiKey = applicationInfo.metaData?.getString("com.garbevel.yandexmetrica_api_key")

            // Null covers both an absent metaData bundle, through the safe call, and an absent key
            // entry.
            if (apiKey == null) {
                Log.e("nsYandexMetrica", "Start failed to acquire api key from metadata")
                return
            }

            if (apiKey.isEmpty()) {
                Log.e("nsYandexMetrica", "Api key is empty")
                return
            }

            // Both Java and native crash reporting are turned off, while withLogs turns on the
            // SDK's own logging.
            val configBuilder = YandexMetricaConfig.newConfigBuilder(apiKey)
                .withCrashReporting(false)
                .withNativeCrashReporting(false)
                .withLogs()

            YandexMetrica.activate(app.applicationContext, configBuilder.build())
            YandexMetrica.enableActivityAutoTracking(app)
            // Set only after activate has returned, so the report methods never reach an SDK that
            // has not been activated.
            available = true
        }
    }


    fun reportEvent(eventName: String) {
        if (!available) return

        Loader.get().runOnUiThread {
            YandexMetrica.reportEvent(eventName)
        }
    }

    fun reportEvent(eventName: String, jsonValue: String) {
        if (!available) return

        Loader.get().runOnUiThread {
            YandexMetrica.reportEvent(eventName, jsonValue)
        }
    }

    fun reportEvent(eventName: String, map: Map<String, Any>) {
        if (!available) return

        Loader.get().runOnUiThread {
            YandexMetrica.reportEvent(eventName, map)
        }
    }

    fun reportReferralUrl(referralUrl: String) {
        if (!available) return

        Loader.get().runOnUiThread {
            YandexMetrica.reportReferralUrl(referralUrl)
        }
    }

    fun reportRevenue(revenueInfo: RevenueInfo) {
        if (!available) return

        Loader.get().runOnUiThread {
            with(revenueInfo) {

                // micros is the amount in millionths of the currency unit, so 1.99 becomes
                // 1990000. currency must be an ISO 4217 code, because Currency.getInstance throws
                // for an unknown code, and here that happens inside the posted UI-thread block.
                val builder = Revenue.newBuilderWithMicros(micros, Currency.getInstance(currency))
                // A receipt is built only when one was supplied; otherwise null is passed to
                // withReceipt.
                val receipt = if (null == revenueInfo.receipt) null else Revenue.Receipt.newBuilder().run {
                    withData(revenueInfo.receipt.data)
                    withSignature(revenueInfo.receipt.signature)
                    build()
                }

                builder.withProductID(productId)
                builder.withQuantity(quantity)
                builder.withReceipt(receipt)
                builder.withPayload(payload)
                YandexMetrica.reportRevenue(builder.build())
            }
        }
    }

    fun requestDeviceId() {
        if (!available) return

        Loader.get().runOnUiThread {
            YandexMetrica.requestAppMetricaDeviceID(object : AppMetricaDeviceIDListener {
                override fun onLoaded(deviceId: String?) {
                    // Success always reports code 0, whether or not deviceId is null.
                    onGotDeviceId(deviceId, 0)
                }

                override fun onError(reason: AppMetricaDeviceIDListener.Reason) {
                    // UNKNOWN maps to 1, NETWORK to 2 and INVALID_RESPONSE to 3. As an expression,
                    // this when must cover every enum constant, so a new SDK reason would stop the
                    // build.
                    onGotDeviceId(
                        null,
                        when (reason) {
                            AppMetricaDeviceIDListener.Reason.UNKNOWN -> 1
                            AppMetricaDeviceIDListener.Reason.NETWORK -> 2
                            AppMetricaDeviceIDListener.Reason.INVALID_RESPONSE -> 3
                        }
                    )
                }
            })
        }
    }

    fun requestDeferredDeepLink() {
        if (!available) return

        Loader.get().runOnUiThread {
            YandexMetrica.requestDeferredDeeplink(object : DeferredDeeplinkListener {
                override fun onDeeplinkLoaded(deeplink: String) {
                    onGotDeepLink(deeplink, 0, null)
                }

                override fun onError(error: DeferredDeeplinkListener.Error, referrer: String?) {
                    // The deep-link codes start at 2: NOT_A_FIRST_LAUNCH is 2 and PARSE_ERROR is
                    // 3. The referrer is passed on only in this error path, and success sends
                    // null.
                    onGotDeepLink(
                        null,
                        when (error) {
                            DeferredDeeplinkListener.Error.NOT_A_FIRST_LAUNCH -> 2
                            DeferredDeeplinkListener.Error.PARSE_ERROR -> 3
                        },
                        referrer
                    )
                }
            })
        }
    }

    fun requestDeferredDeepLinkParameters() {
        if (!available) return

        Loader.get().runOnUiThread {
            YandexMetrica.requestDeferredDeeplinkParameters(object : DeferredDeeplinkParametersListener {
                override fun onParametersLoaded(params: Map<String, String>) {
                    onGotDeepLinkParams(params, 0)
                }

                override fun onError(error: DeferredDeeplinkParametersListener.Error, referrer: String?) {
                    // Uses the same 2 and 3 codes as the deep-link request, but the referrer is
                    // dropped.
                    onGotDeepLinkParams(
                        null,
                        when (error) {
                            DeferredDeeplinkParametersListener.Error.NOT_A_FIRST_LAUNCH -> 2
                            DeferredDeeplinkParametersListener.Error.PARSE_ERROR -> 3
                        },
                    )
                }
            })
        }
    }



    @Throws(InterruptedException::class)
    fun sendEventsBuffer(){
        if(!available) { return }

        Loader.get().runOnUiThreadSync {
            YandexMetrica.sendEventsBuffer()
        }
    }

    // Callbacks
    external fun onGotDeviceId(result: String?, error: Int)
    /**
     * These are implemented in native code through JNI and receive the results of the three
     * request methods.
     */
    external fun onGotDeepLink(result: String?, error: Int, referrer: String?)
    external fun onGotDeepLinkParams(result: Map<String, String>?, error: Int)
}
