/*
 * The number intervals, allowed lengths, CVV length and space positions for one card network.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

internal data class CardNetworkPattern(
    val intervals: List<CardNetworkNumberInterval>,
    val validLengths: List<Int>,
    val cvvLength: Int,
    val spaceIndexes: List<Int>,
)
