package com.yandex.pay.base.api

/** The merchant of the base layer is the public API's. */
typealias MerchantData = com.yandex.pay.MerchantData
