package com.yandex.pay.core.network.common

/** The three backends: the pay API, card binding (trust) and mobile payment. */
enum class NetworkName { Pay, Trust, MobPayment }
