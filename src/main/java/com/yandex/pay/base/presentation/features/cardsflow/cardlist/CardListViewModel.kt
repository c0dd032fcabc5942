/*
 * Holds the card list screen's state: it follows the user's cards, keeps which one is picked, and
 * on the main button hands the pick to the select-card use case before going back. The cards flow
 * and taps both go through intent and reducer, so each change produces a new copy of the state.
 * The picked card is matched by id, not by reference, both when the list reloads and when items
 * are marked.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The card list: a tap picks a card, the main button makes the picked card the one to pay with and
 * goes back; the header's action opens the add-card flow.
 */
internal class CardListViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val getCardsUseCase: GetCardsUseCase,
    private val selectCardUseCase: SelectCardUseCase,
    getCurrentCardsSizeUseCase: GetCurrentCardsSizeUseCase,
) : BaseViewModel<CardListUiState, CardListSideEffect>(CardListUiState(), storeConfig, router) {

    init {
        intent {
            getCardsUseCase.execute().collect { cards ->
                reducer {
                    // Looks the previous pick up by id in the new list, so the state keeps the
                    // freshly loaded card object. If the id is gone, or nothing was picked yet (as
                    // on the first emission), selected is null and no item is marked.
                    val selected = cards.find { it.id == state.selectedCard?.id }
                    state.copy(cards = cards.toItems(selected), selectedCard = selected)
                }
            }
        }
    }

    fun selectCard(userCard: UserCard) = intent {
        reducer {
            // Rebuilds the items from the cards already shown, so a tap never reloads anything;
            // e.g. cards a, b, c with b tapped give the flags false, true, false.
            state.copy(cards = state.cards.map { it.userCard }.toItems(userCard), selectedCard = userCard)
        }
    }

    fun buttonClickAction() {
        intent {
            // With no pick the use case is skipped, but the screen still goes back.
            state.selectedCard?.let { selectCardUseCase.execute(it.id) }
            router.goBack()
        }
    }

    fun addCardClicked() {
        // Navigates straight away, outside intent, and leaves the state untouched.
        router.navToFlow(AddCardFeature::class.java)
    }

    private fun List<UserCard>.toItems(selected: UserCard?) =
        map { CardListRecyclerAdapter.Item.Card(it, isSelected = it.id == selected?.id) }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardListViewModel>
}
