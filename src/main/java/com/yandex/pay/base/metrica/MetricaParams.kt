package com.yandex.pay.base.metrica

import android.os.Build
import com.yandex.pay.BuildConfig
import com.yandex.pay.MerchantData

/** The parameters that every event of a session carries: where the SDK runs, and for which merchant. */
internal object MetricaParams {

    fun environmentParams(packageName: String): Map<String, String> = mapOf(
        "package_name" to packageName,
        "platform" to "android",
        "os_version" to Build.VERSION.RELEASE.orEmpty(),
        "sdk_version" to BuildConfig.VERSION_NAME,
    )

    fun merchantParams(merchantData: MerchantData): Map<String, String> = buildMap {
        put("merchant_id", merchantData.id.value)
        put("merchant_name", merchantData.name.value)
        merchantData.url?.let { put("merchant_url", it.value) }
    }
}
