package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkPattern
import com.yandex.pay.core.di.scopes.FragmentScope
import javax.inject.Inject

/**
 * Finds the card network of a (partly) typed number: of the intervals that the number's first
 * digits fall in, the one with the longest prefix wins, so 4026… is Visa Electron, not Visa, and
 * 6011… is Discover, not Maestro.
 */
@FragmentScope
internal class CardNetworkWithPatternChecker @Inject constructor(
    private val dictionary: CardNetworkPatternDictionary,
) {

    fun getCardNetwork(number: String): CardNetwork {
        val digits = number.filter(Char::isDigit)
        return dictionary.patterns.entries
            .flatMap { (network, pattern) -> pattern.intervals.filter { it.matches(digits) }.map { network to it.prefixLength } }
            .maxByOrNull { it.second }
            ?.first
            ?: CardNetwork.UNKNOWN
    }

    fun getPattern(number: String): CardNetworkPattern =
        dictionary.patterns[getCardNetwork(number)] ?: dictionary.unknown
}
