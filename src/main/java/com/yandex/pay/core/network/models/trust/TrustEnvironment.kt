package com.yandex.pay.core.network.models.trust

import androidx.annotation.RawRes

/** What card binding needs besides the user: the backend's public key (a raw resource), service token and region. */
class TrustEnvironment(
    val cardBindingEncodedKey: EncodedKey,
    val serviceToken: ServiceToken,
    val regionId: RegionId,
) {
    @JvmInline
    value class EncodedKey(@RawRes val value: Int)

    @JvmInline
    value class ServiceToken(val value: String)

    @JvmInline
    value class RegionId(val value: Int)
}
