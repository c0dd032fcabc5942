/*
 * Declares the flags a remote config must serve and derives a RedirectionConfig from the two
 * redirect flags.
 */
package com.yandex.pay.core.remoteconfig

import com.yandex.pay.core.remoteconfig.models.RedirectionConfig

/**
 * The flags that the remote config serves.
 */
abstract class RemoteConfig {

    abstract val isUserSbpTokensEnabled: Boolean

    abstract val redirectEnabled: Boolean

    abstract val webRedirectOnly: Boolean

    /**
     * A getter, so each read builds a new RedirectionConfig from the flags' current values.
     */
    val redirectionConfig: RedirectionConfig
        get() = RedirectionConfig(redirectEnabled = redirectEnabled, webRedirectOnly = webRedirectOnly)
}

interface RedirectionConfigProvider {
    val redirectionConfig: RedirectionConfig
}
