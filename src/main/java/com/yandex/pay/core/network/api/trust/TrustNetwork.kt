/*
 * Points the shared Network at the card-binding backend: the TrustApiBaseUrl is unwrapped to its
 * string and passed on with the authorized OkHttp clients and the serializer.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.network.common.Network
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.serializer.Serializer
import javax.inject.Inject
import okhttp3.OkHttpClient

class TrustNetwork
// Its generated factory is Java, which passes the base url boxed.
@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed
@Inject constructor(
    baseUrl: TrustApiBaseUrl,
    clients: Map<OkHttpClientKey.Authorization, @JvmSuppressWildcards OkHttpClient>,
    serializer: Serializer,
) : Network(baseUrl.value, clients, serializer)
