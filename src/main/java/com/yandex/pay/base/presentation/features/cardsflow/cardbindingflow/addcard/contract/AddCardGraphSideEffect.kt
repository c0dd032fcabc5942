/*
 * A single side effect that carries the last four digits of the bound card.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

sealed interface AddCardGraphSideEffect {

    class SuccessCardBinding(val cardLast4Digits: String) : AddCardGraphSideEffect
}
