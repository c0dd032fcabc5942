/*
 * Gives the card-binding backend base url its own type, apart from the other urls.
 */
package com.yandex.pay.core.network.api.trust

@JvmInline
value class TrustApiBaseUrl(val value: String)
