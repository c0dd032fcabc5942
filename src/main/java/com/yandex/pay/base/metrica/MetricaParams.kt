package com.yandex.pay.base.metrica

import com.yandex.pay.MerchantData
import com.yandex.pay.YPay

/**
 * The parameters that every metrica event of a session carries: the host app and the merchant.
 */
internal object MetricaParams {

    fun environmentParams(packageName: String): Map<String, String> = mapOf(
        "package_name" to packageName,
        "sdk_version" to YPay.libraryVersion,
    )

    fun merchantParams(merchantData: MerchantData): Map<String, String> = buildMap {
        put("merchant_id", merchantData.id.value)
        put("merchant_name", merchantData.name.value)
        putIfNotNull("merchant_url", merchantData.url?.value)
    }
}

internal fun MutableMap<String, String>.putIfNotNull(key: String, value: String?) {
    if (value != null) put(key, value)
}
