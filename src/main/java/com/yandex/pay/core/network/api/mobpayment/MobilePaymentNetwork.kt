/*
 * Points the shared Network at the mobile payment backend: the base url is unwrapped to its string
 * and passed to the superclass with the authorized OkHttp clients and the serializer.
 */
package com.yandex.pay.core.network.api.mobpayment

import com.yandex.pay.core.network.common.Network
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.serializer.Serializer
import javax.inject.Inject
import okhttp3.OkHttpClient

class MobilePaymentNetwork
// Its generated factory is Java, which passes the base url boxed.
@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed
@Inject constructor(
    baseUrl: MobilePaymentApiBaseUrl,
    clients: Map<OkHttpClientKey.Authorization, @JvmSuppressWildcards OkHttpClient>,
    serializer: Serializer,
) : Network(baseUrl.value, clients, serializer)
