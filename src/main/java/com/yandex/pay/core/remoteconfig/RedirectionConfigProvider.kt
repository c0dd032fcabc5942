package com.yandex.pay.core.remoteconfig

import com.yandex.pay.core.remoteconfig.models.RedirectionConfig

interface RedirectionConfigProvider {
    val redirectionConfig: RedirectionConfig
}
