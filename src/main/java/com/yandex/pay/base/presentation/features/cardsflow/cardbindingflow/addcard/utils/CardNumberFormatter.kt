package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.core.di.scopes.FragmentScope
import javax.inject.Inject

/**
 * Keeps the digits of a typed card number, no more than its network's longest number, and puts a
 * space where the network's pattern has one: "4111111111111111" → "4111 1111 1111 1111".
 */
@FragmentScope
internal class CardNumberFormatter @Inject constructor(
    private val checker: CardNetworkWithPatternChecker,
) {

    fun format(number: String): String {
        val pattern = checker.getPattern(number)
        val digits = number.filter(Char::isDigit).take(pattern.validLengths.max())
        return buildString {
            digits.forEach { digit ->
                if (length in pattern.spaceIndexes) append(' ')
                append(digit)
            }
        }
    }
}
