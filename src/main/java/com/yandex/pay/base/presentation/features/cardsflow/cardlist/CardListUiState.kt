package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter

/** The user's cards, the one picked marked selected; [selectedCard] is what the main button applies. */
internal data class CardListUiState(
    val cards: List<CardListRecyclerAdapter.Item.Card> = emptyList(),
    val selectedCard: UserCard? = null,
)

/** The card list posts no side effects. */
internal sealed interface CardListSideEffect
