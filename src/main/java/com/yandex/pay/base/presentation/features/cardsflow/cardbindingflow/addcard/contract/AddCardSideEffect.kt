package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

/** One-off events of the add-card form: where focus goes, and a failed binding. */
internal sealed interface AddCardSideEffect {
    object GainFocusNumber : AddCardSideEffect
    object GainFocusExpirationDate : AddCardSideEffect
    object GainFocusCvv : AddCardSideEffect
    object ShowAddCardError : AddCardSideEffect
}
