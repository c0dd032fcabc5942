package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import com.yandex.pay.base.core.models.cards.NewCard

/**
 * One-off events of the add-card form: where focus goes, the card to bind (the screen hands it to
 * its flow's graph view model, which binds it and moves between the flow's screens), and a failed
 * binding.
 */
internal sealed interface AddCardSideEffect {
    object GainFocusNumber : AddCardSideEffect
    object GainFocusExpirationDate : AddCardSideEffect
    object GainFocusCvv : AddCardSideEffect
    data class StartAddCard(val newCard: NewCard) : AddCardSideEffect
    object ShowAddCardError : AddCardSideEffect
}
