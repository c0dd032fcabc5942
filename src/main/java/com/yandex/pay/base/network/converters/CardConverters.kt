/*
 * Turns card data from the backend into domain card models. CardConverter maps a UserCardDto to
 * CardData. It uses the three string converters for the card network, for each allowed auth method
 * and for the issuer's bank flags. UserCardConverter then combines that CardData with a set of
 * known card ids and an optional logo to make a UserCard. Unknown auth method or network names
 * fall back to UNKNOWN rather than throwing.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.CardData
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.core.mvi.usecases.converter.OneWayConverter
import com.yandex.pay.core.network.models.UserCardDto
import com.yandex.pay.core.network.models.cards.CardId
import javax.inject.Inject

internal class AuthMethodConverter @Inject constructor() : OneWayConverter<String, AuthMethod> {
    /**
     * The match is exact and case-sensitive, unlike CardNetworkConverter. A name that differs only
     * in case gives UNKNOWN.
     */
    override fun convert(from: String) = AuthMethod.entries.find { it.name == from } ?: AuthMethod.UNKNOWN
}

internal class CardNetworkConverter @Inject constructor() : OneWayConverter<String, CardNetwork> {
    /**
     * The input is uppercased before matching, so "visa" and "VISA" find the same entry if one is
     * named VISA. A name with no match gives UNKNOWN.
     */
    override fun convert(from: String) = CardNetwork.entries.find { it.name == from.uppercase() } ?: CardNetwork.UNKNOWN
}

/** The issuer's ties to Yandex's bank, told by the issuer's code. */
internal class YaBankConverter @Inject constructor() : OneWayConverter<String, YaBankData> {
    /**
     * Both checks are exact string matches. Any other issuer, or the same name in a different
     * case, gives both flags false.
     */
    override fun convert(from: String) = YaBankData(isPlus = from == "YANDEXBANK", isSberbank = from == "SBERBANK")
}

/** A card as the pay backend lists it. */
internal class CardConverter @Inject constructor(
    private val authMethodConverter: AuthMethodConverter,
    private val cardNetworkConverter: CardNetworkConverter,
    private val yaBankConverter: YaBankConverter,
) : OneWayConverter<UserCardDto, CardData> {
    override fun convert(from: UserCardDto) = CardData(
        id = CardId(from.id),
        trustCardId = from.trustCardId,
        last4Digits = from.last4,
        cardNetwork = cardNetworkConverter.convert(from.cardNetwork),
        issuerBank = from.issuerBank,
        authMethods = from.allowedAuthMethods.map(authMethodConverter::convert),
        yaBankData = yaBankConverter.convert(from.issuerBank),
    )
}

/** A listed card as the user's card: enabled where its id is among [Param.knownCards], with its bank's logo. */
internal class UserCardConverter @Inject constructor() {

    class Param(val paymentMethod: CardData, val knownCards: Set<CardId>, val bankLogo: BankLogo?)

    fun convert(param: Param) = with(param.paymentMethod) {
        /**
         * The seventh argument is whether the id is in knownCards, so an empty set marks no card
         * as known.
         */
        UserCard(id, trustCardId, last4Digits, cardNetwork, issuerBank, param.bankLogo, id in param.knownCards, yaBankData)
    }
}
