package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di

import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel
import com.yandex.pay.core.di.components.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * Fragment-scoped subcomponent of the first-card return variant (card_binding_return): the card
 * input, the graph view model that hands over to the payment flow, and its loading, 3DS and
 * backend feedback screens.
 */
@FragmentScope
@Subcomponent
internal interface ReturnVariantComponent {

    val cardInputViewModelFactory: CardInputReturnVariantViewModel.Factory
    val cardInputReturnVariantViewModelGraph: CardInputReturnVariantViewModelGraph.Factory
    val addCard3DSViewModelFactory: CardReturnVariant3DSViewModel.Factory
    val addCardBackendFeedBackViewModel: ReturnVariantFeedBackViewModel.Factory
    val loadingViewModel: ReturnVariantLoadingViewModel.Factory

    /**
     * @see [ReturnVariantComponent]
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<ReturnVariantComponent>
}
