/*
 * Turns the merchant's YPayConfig into BaseConfig. It takes config.merchantData directly and maps
 * the public environment enum to the network Environment through EnvironmentConverter.
 */
package com.yandex.pay.data.config

import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayConfig
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.models.environment.Environment
import javax.inject.Inject

/** The merchant's config as the SDK's graph takes it. */
internal class ConfigConverter @Inject constructor(
    private val environmentConverter: EnvironmentConverter,
) {
    fun convert(config: YPayConfig): BaseConfig =
        BaseConfig(config.merchantData, environmentConverter.convert(config.environment))
}

internal class EnvironmentConverter @Inject constructor() {
    /**
     * The when has no else branch, so a new YPayApiEnvironment value fails to compile until it
     * gets a mapping here.
     */
    fun convert(environment: YPayApiEnvironment): Environment = when (environment) {
        YPayApiEnvironment.PROD -> Environment.PROD
        YPayApiEnvironment.SANDBOX -> Environment.SANDBOX
    }
}
