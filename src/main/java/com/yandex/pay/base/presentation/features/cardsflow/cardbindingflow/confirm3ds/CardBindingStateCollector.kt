package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds card binding states into the 3DS screen: the bank's page opens when the binding asks for
 * it; the other states are the graph's, which moves on from this screen.
 */
internal class CardBindingStateCollector(
    private val intentContext: IntentContext<State, Confirm3DsSideEffect>,
) : FlowCollector<CardBindingState> {

    override suspend fun emit(value: CardBindingState) {
        if (value is CardBindingState.ThreeDSChallenge) {
            intentContext.reducer { state.copy(uiState = Confirm3DsUiState.Open3DS(value.url)) }
        }
    }
}
