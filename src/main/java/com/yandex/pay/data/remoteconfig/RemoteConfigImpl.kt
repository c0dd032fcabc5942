/*
 * Configures the Varioqub remote-config client once, at construction, and exposes three boolean
 * flags read from it. The constructor builds settings with a client ID chosen by build type plus
 * client features, then initialises Varioqub with a no-op adapter. It registers defaults for the
 * three flag keys, activates the stored config and starts a fetch. The getters cache nothing:
 * every access queries Varioqub directly.
 */
package com.yandex.pay.data.remoteconfig

import android.content.Context
import com.yandex.pay.SessionConfig
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.remoteconfig.RemoteConfig
import com.yandex.pay.core.utils.ext.isReleaseBuild
import com.yandex.varioqub.config.Varioqub
import com.yandex.varioqub.config.VarioqubSettings
import javax.inject.Inject

internal class RemoteConfigImpl @Inject constructor(
    @ApplicationContext context: Context,
    config: SessionConfig,
) : RemoteConfig() {

    override val isUserSbpTokensEnabled: Boolean
        get() = Varioqub.getBoolean(
            REMOTE_CONFIG_BANK_PAYMENT_TOKENS_ENABLED_KEY,
            false
        )

    override val redirectEnabled: Boolean
        get() = Varioqub.getBoolean(REMOTE_CONFIG_REDIRECT_ENABLED_KEY, false)

    override val webRedirectOnly: Boolean
        get() = Varioqub.getBoolean(REMOTE_CONFIG_REDIRECT_WEB_ONLY_KEY, false)

    init {
        // A release build picks the PROD client ID and any other build the DEBUG one. The features
        // tag the client with the internal flag, SDK version, host app package and merchant ID.
        val varioqubSettings = VarioqubSettings.Builder(
            if (isReleaseBuild()) VARIOQUB_CLIENT_ID_PROD else VARIOQUB_CLIENT_ID_DEBUG
        )

            .withClientFeature(CLIENT_FEATURE_KEY_IS_INTERNAL, BuildConfig.IS_INTERNAL.toString())
            .withClientFeature(CLIENT_FEATURE_KEY_SDK_VERSION, "2.3.3")
            .withClientFeature(
                CLIENT_FEATURE_KEY_HOST_APP_PACKAGE,
                context.applicationContext.packageName
            )
            .withClientFeature(CLIENT_FEATURE_KEY_MERCHANT_ID, config.merchantId.value)
            .build()

        Varioqub.init(varioqubSettings, VarioqubAdapter(), context)
        // Defaults are registered for the same three keys the getters read. The map gives true for
        // redirect_enabled, while its getter passes false as the fallback argument to getBoolean.
        Varioqub.setDefaults(
            mapOf(
                REMOTE_CONFIG_REDIRECT_WEB_ONLY_KEY to false,
                REMOTE_CONFIG_REDIRECT_ENABLED_KEY to true,
                REMOTE_CONFIG_BANK_PAYMENT_TOKENS_ENABLED_KEY to false
            )
        )

        logCurrentConfig()

        // Activation runs before the fetch, so the getters can serve already-activated values
        // without waiting for the network request started by sync.
        Varioqub.activateConfig()
        sync()
    }

    private fun sync() = Varioqub.fetchConfig(null)

    private fun logCurrentConfig() {
    }

    private companion object {
        const val TAG = "RemoteConfig"

        const val REMOTE_CONFIG_BANK_PAYMENT_TOKENS_ENABLED_KEY =
            "user_bank_payment_tokens_enabled"

        const val REMOTE_CONFIG_REDIRECT_ENABLED_KEY =
            "redirect_enabled"

        const val REMOTE_CONFIG_REDIRECT_WEB_ONLY_KEY =
            "redirect_web_only"


        const val VARIOQUB_CLIENT_ID_PROD = "appmetrica.PROD_APP_ID"
        const val VARIOQUB_CLIENT_ID_DEBUG = "appmetrica.DEBUG_APP_ID"

        const val CLIENT_FEATURE_KEY_SDK_VERSION = "sdk_version"
        const val CLIENT_FEATURE_KEY_HOST_APP_PACKAGE = "host_app_package"
        const val CLIENT_FEATURE_KEY_IS_INTERNAL = "is_internal"
        const val CLIENT_FEATURE_KEY_MERCHANT_ID = "merchant_id"
    }
}
