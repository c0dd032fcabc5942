/*
 * This is fixed data, built once per fragment scope. Nothing here matches numbers; each
 * CardNetworkNumberInterval does that through its matches check on the digits.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkNumberInterval
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkPattern
import com.yandex.pay.core.di.scopes.FragmentScope
import javax.inject.Inject

/**
 * The number ranges, lengths, CVV length and the positions of the spaces (counted in the formatted
 * number) of each card network; [unknown] is used while the number matches none.
 */
@FragmentScope
internal class CardNetworkPatternDictionary @Inject constructor() {

    /**
     * Has no intervals, so it matches no number on its own. It accepts any length from 12 to 19
     * digits, a 3-digit CVV and the 16-digit spacing.
     */
    val unknown = CardNetworkPattern(emptyList(), (12..19).toList(), 3, listOf(4, 9, 14, 19))

    /**
     * Intervals may overlap: a number starting 4026 falls in both VISA_ELECTRON and VISA, and
     * mapOf keeps the listed order with VISA_ELECTRON first. Prefix lengths differ too, so 417500
     * needs six digits before it can match.
     */
    val patterns: Map<CardNetwork, CardNetworkPattern> = mapOf(
        CardNetwork.VISA_ELECTRON to CardNetworkPattern(
            listOf(4026, 4508, 4844, 4913, 4917).map { CardNetworkNumberInterval(it, it) } +
                CardNetworkNumberInterval(417500, 417500),
            listOf(16), 3, SPACES_16,
        ),
        CardNetwork.VISA to CardNetworkPattern(listOf(CardNetworkNumberInterval(4, 4)), listOf(13, 16, 19), 3, SPACES_16),
        CardNetwork.MIR to CardNetworkPattern(listOf(CardNetworkNumberInterval(2200, 2204)), (16..19).toList(), 3, SPACES_16),
        CardNetwork.MASTERCARD to CardNetworkPattern(
            listOf(CardNetworkNumberInterval(51, 55), CardNetworkNumberInterval(2221, 2720)),
            listOf(16), 3, SPACES_16,
        ),
        CardNetwork.MAESTRO to CardNetworkPattern(
            listOf(CardNetworkNumberInterval(50, 50), CardNetworkNumberInterval(56, 58), CardNetworkNumberInterval(6, 6)),
            (12..19).toList(), 3, SPACES_16,
        ),
        CardNetwork.AMEX to CardNetworkPattern(
            listOf(CardNetworkNumberInterval(34, 34), CardNetworkNumberInterval(37, 37)),
            listOf(15), 4, listOf(4, 11),
        ),
        CardNetwork.DISCOVER to CardNetworkPattern(
            listOf(
                CardNetworkNumberInterval(6011, 6011),
                CardNetworkNumberInterval(644, 649),
                CardNetworkNumberInterval(65, 65),
            ),
            (16..19).toList(), 3, SPACES_16,
        ),
        CardNetwork.JCB to CardNetworkPattern(listOf(CardNetworkNumberInterval(3528, 3589)), (16..19).toList(), 3, SPACES_16),
        CardNetwork.UNIONPAY to CardNetworkPattern(listOf(CardNetworkNumberInterval(62, 62)), (16..19).toList(), 3, SPACES_16),
        CardNetwork.UZCARD to CardNetworkPattern(listOf(CardNetworkNumberInterval(8600, 8600)), listOf(16), 3, SPACES_16),
    )

    private companion object {
        // These are space indices in the formatted number: "1234 5678 9012 3456" has spaces at 4,
        // 9 and 14, and a 19-digit number adds one at 19. AMEX's 4 and 11 give groups of 4, 6 and
        // 5.
        val SPACES_16 = listOf(4, 9, 14, 19)
    }
}
