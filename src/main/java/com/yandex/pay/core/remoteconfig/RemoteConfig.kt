package com.yandex.pay.core.remoteconfig

import com.yandex.pay.core.remoteconfig.models.RedirectionConfig

/**
 * The SDK's remotely set flags.
 */
abstract class RemoteConfig : RedirectionConfigProvider {
    abstract val isUserSbpTokensEnabled: Boolean
    abstract val redirectEnabled: Boolean
    abstract val webRedirectOnly: Boolean

    override val redirectionConfig: RedirectionConfig
        get() = RedirectionConfig(redirectEnabled = redirectEnabled, webRedirectOnly = webRedirectOnly)
}
