/*
 * Fragment-scoped subcomponent that hands out factories for the three view models of the change
 * split card graph. create() takes no arguments, so all their dependencies come from the enclosing
 * graph.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.di

import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModelGraph
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModel
import dagger.Subcomponent

/**
 * The change split card graph's component: its screen, the graph's polling and the bind-card 3DS screen.
 */
@FragmentScope
@Subcomponent
internal interface ChangeSplitCardComponent {

    /**
     * Each property is typed as IViewModelFactory of its view model, so callers receive a factory
     * rather than a view model.
     */
    val changeSplitCardViewModelFactory: IViewModelFactory<ChangeSplitCardViewModel>

    val bindCard3dsViewModelFactory: IViewModelFactory<BindCard3dsViewModel>

    val changeSplitCardViewModelGraphFactory: IViewModelFactory<ChangeSplitCardViewModelGraph>

    @Subcomponent.Factory
    interface Factory {
        fun create(): ChangeSplitCardComponent
    }
}
