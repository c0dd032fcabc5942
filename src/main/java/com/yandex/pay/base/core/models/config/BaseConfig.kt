package com.yandex.pay.base.core.models.config

import com.yandex.pay.MerchantData
import com.yandex.pay.core.network.models.environment.Environment

/** A session's settings: the merchant who takes the payment and the backend's environment. */
internal data class BaseConfig(
    val merchantData: MerchantData,
    val environment: Environment,
)
