/*
 * Card entry screen of the continuous card-binding flow, backed by two view models whose factories
 * come from a dependency component scoped to the card_binding_continuous_graph back stack entry.
 * The per-screen CardInputViewModel handles avatar, cart and bottom-bar actions for the base
 * fragment. A graph-level view model is owned by that same back stack entry and receives the
 * entered card when the base class calls startAddCard. In each factory producer, the when picks
 * how to build the view model: with no arguments or with a SavedStateHandle.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController

import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory

/**
 * Both view models are lazy delegates, so the component and the view models are built on first
 * read, not on attach. At that point getBackStackEntry throws IllegalArgumentException unless
 * card_binding_continuous_graph is on the navigation back stack.
 */
internal class CardInputFragment : BasePaymentCardInputFragment() {

    // Scoped to this fragment; the component lives as long as the card binding graph entry.
    override val viewModel: CardInputViewModel by viewModels(
        factoryProducer = {
            val component: ContinueVariantComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@CardInputFragment).component as BaseActivityComponent)
                    .paymentCardBindingContinueVariantComponent()
                    .create()
            }
            val viewModelFactory = component.cardInputViewModelFactory
            ViewModelSavedStateFactory(
                this@CardInputFragment,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle
            ) { savedStateHandle: SavedStateHandle ->
                when (val factory: IViewModelFactory<*> = viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(savedStateHandle)
                }
            }
        }
    )

    // Shared across the whole card binding graph.
    private val viewModelGraph: CardInputContinuousViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.card_binding_continuous_graph) },
        factoryProducer = {
            val component: ContinueVariantComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@CardInputFragment).component as BaseActivityComponent)
                    .paymentCardBindingContinueVariantComponent()
                    .create()
            }
            val viewModelFactory = component.cardInputViewModelGraphFactory
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.card_binding_continuous_graph),
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle
            ) { savedStateHandle: SavedStateHandle ->
                when (val factory: IViewModelFactory<*> = viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(savedStateHandle)
                }
            }
        }
    )

    /**
     * All three handlers return the same CardInputViewModel instance, so avatar, cart and
     * bottom-bar events all land in one object.
     */
    override val avatarActionsHandler: IAvatarActionsHandler
        get() = viewModel

    override val cartActionsHandler: ICartActionsHandler
        get() = viewModel

    override val bottomBarActionsHandler: IBottomBarActionsHandler
        get() = viewModel

    /**
     * Запускает флоу добавления карты, дальнешие шаги
     * описаны в [CardInputContinuousViewModelGraph]
     */
    override fun startAddCard(newCard: NewCard) {
        // This may be the first read of viewModelGraph, which builds it with the graph entry as
        // owner. Other screens in the graph therefore see the same instance and the added card,
        // and it outlives this fragment while the graph entry stays on the back stack.
        viewModelGraph.addCard(newCard = newCard)
    }
}
