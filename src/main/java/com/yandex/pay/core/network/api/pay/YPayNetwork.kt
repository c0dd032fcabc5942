/*
 * Points the shared Network at the pay backend: the boxed PayApiBaseUrl is unwrapped to its string
 * and passed on with the authorized OkHttp clients and the serializer.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.Network
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.serializer.Serializer
import javax.inject.Inject
import okhttp3.OkHttpClient

class YPayNetwork
// Its generated factory is Java, which passes the base url boxed.
@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed
@Inject constructor(
    baseUrl: PayApiBaseUrl,
    clients: Map<OkHttpClientKey.Authorization, @JvmSuppressWildcards OkHttpClient>,
    serializer: Serializer,
) : Network(baseUrl.value, clients, serializer)
