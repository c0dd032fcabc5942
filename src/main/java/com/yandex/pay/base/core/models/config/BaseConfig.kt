package com.yandex.pay.base.core.models.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.yandex.pay.MerchantData
import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.core.network.models.environment.Environment

/** A session's settings: the merchant who takes the payment and the backend's environment. */
@Parcelize
internal data class BaseConfig(
    val merchantData: MerchantData,
    val environment: Environment,
) : Parcelable {
    /** The card networks and auth methods that the SDK pays with: all that it knows. */
    val allowedCardNetworks: Set<CardNetwork> get() = CardNetwork.entries.toSet() - CardNetwork.UNKNOWN
    val allowedAuthMethods: Set<AuthMethod> get() = setOf(AuthMethod.PAN_ONLY, AuthMethod.CLOUD_TOKEN)
}
