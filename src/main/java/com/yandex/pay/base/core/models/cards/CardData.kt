package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId

/** How a card may be paid with: its number alone, or a token of the card's network. */
enum class AuthMethod { PAN_ONLY, CLOUD_TOKEN, UNKNOWN }

/** A card of the user as the pay backend lists it, before it becomes a [UserCard]. */
data class CardData(
    val id: CardId,
    val trustCardId: String,
    val last4Digits: String,
    val cardNetwork: CardNetwork,
    val issuerBank: String,
    val authMethods: List<AuthMethod>,
    val yaBankData: YaBankData,
)

/** Whether the SDK pays with the card: its network is allowed and so is one of its auth methods. */
fun CardData.isEnabled(allowedCardNetworks: Set<CardNetwork>, allowedAuthMethods: Set<AuthMethod>): Boolean =
    cardNetwork in allowedCardNetworks && authMethods.any { it in allowedAuthMethods }
