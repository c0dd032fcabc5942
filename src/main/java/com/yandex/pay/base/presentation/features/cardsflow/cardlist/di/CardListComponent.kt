/*
 * Fragment-scoped Dagger subcomponent for the card list: it exposes only the view model's factory,
 * and its Factory builds the component through IComponentFactory.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.di

import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel
import com.yandex.pay.core.di.components.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/** The card list screen's graph: its view model's factory. */
@FragmentScope
@Subcomponent
internal interface CardListComponent {

    val cardListViewModelFactory: CardListViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<CardListComponent>
}
