package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel
import com.yandex.pay.core.di.components.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * Fragment-scoped subcomponent of the add-card bottom sheet (add_card_graph): the form, the graph
 * view model that follows the binding, its loading, 3DS and backend feedback screens. One
 * binding interactor serves them all.
 */
@FragmentScope
@Subcomponent
internal interface CardBindingComponent {

    val addCardViewModelGraph: AddCardViewModelGraph.Factory
    val addCardViewModelFactory: AddCardViewModel.Factory
    val addCard3DSViewModelFactory: AddCardConfirm3DSViewModel.Factory
    val backendFeedBackViewModel: BottomSheetBackendFeedBackViewModel.Factory
    val addCardLoadingViewModel: AddCardLoadingViewModel.Factory

    /**
     * @see [CardBindingComponent]
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<CardBindingComponent>
}
