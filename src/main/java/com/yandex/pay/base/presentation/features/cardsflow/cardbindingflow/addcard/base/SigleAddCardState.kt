package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState

/** The add-card bottom sheet's state: the card form alone. */
internal data class SigleAddCardState(override val addCardUiState: AddCardUiState) : AddCardState
