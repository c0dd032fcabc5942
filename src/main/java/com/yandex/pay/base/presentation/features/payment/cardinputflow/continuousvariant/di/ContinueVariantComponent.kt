/*
 * Hands out the four assisted factories of the continuous variant from one fragment-scoped
 * subcomponent. Every screen of that flow is built from the same scoped graph of dependencies.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di

import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel
import com.yandex.pay.core.di.components.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * Fragment-scoped subcomponent of the continuous variant (card_binding_continuous_graph): the card
 * input, its graph view model, the 3DS and backend feedback screens.
 */
@FragmentScope
@Subcomponent
internal interface ContinueVariantComponent {

    /**
     * The only one of the four that needs a SavedStateHandle to create; the other three create
     * with no arguments.
     */
    val cardInputViewModelFactory: CardInputViewModel.Factory
    /**
     * Graph view model that runs the binding and switches between the backend feedback and 3DS
     * screens.
     */
    val cardInputViewModelGraphFactory: CardInputContinuousViewModelGraph.Factory
    val card3DSViewModelFactory: CardContinuousVariant3DSViewModel.Factory
    /**
     * Gives FeedBackViewModel.Factory, whose create() builds the backend feedback view model.
     */
    val feedBackViewModel: FeedBackViewModel.Factory

    /**
     * @see [ContinueVariantComponent]
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<ContinueVariantComponent>
}
