/*
 * Shows the card-input screen for the return variant of card binding and wires it to two view
 * models. The screen view model is owned by this fragment, while a second graph view model is
 * owned by the card_binding_return back stack entry. Both factories get a ReturnVariantComponent
 * through scopedComponent tied to that same entry. Cart, avatar and bottom-bar callbacks go to the
 * screen view model, and adding a card goes to the graph view model. That entry must be on the
 * back stack before either view model is first read, or getBackStackEntry throws.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory

/**
 * Экран ввода данных карты (вариант с возвратом)
 * */
internal class CardInputReturnVariantFragment : BasePaymentCardInputFragment() {

    /**
     * With no ownerProducer, the fragment is the owner, so this view model is cleared with the
     * fragment. The factory is built lazily on first access. The when calls create() or
     * create(savedStateHandle) depending on the factory's kind. The handle comes from the current
     * back stack entry and may be null.
     */
    override val viewModel: CardInputReturnVariantViewModel by viewModels(
        factoryProducer = {
            // Компонент привязан к записи графа навигации в back stack
            val component: ReturnVariantComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.card_binding_return)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@CardInputReturnVariantFragment)
                    .component as BaseActivityComponent)
                    .paymentCardBindingReturnVariantComponent().create()
            }
            val viewModelFactory = component.cardInputViewModelFactory
            ViewModelSavedStateFactory(
                this@CardInputReturnVariantFragment,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle
            ) { savedStateHandle ->
                when (val factory: IViewModelFactory<*> = viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(savedStateHandle)
                }
            }
        }
    )

    // ViewModel хранится в записи графа навигации, а не во фрагменте
    private val viewModelGraph: CardInputReturnVariantViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.card_binding_return) },
        factoryProducer = {
            val component: ReturnVariantComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.card_binding_return)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@CardInputReturnVariantFragment)
                    .component as BaseActivityComponent)
                    .paymentCardBindingReturnVariantComponent().create()
            }
            val viewModelFactory = component.cardInputReturnVariantViewModelGraph
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.card_binding_return),
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle
            ) { savedStateHandle ->
                when (val factory: IViewModelFactory<*> = viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(savedStateHandle)
                }
            }
        },
    )

    /**
     * All three handler getters return the same screen view model, so every cart, avatar and
     * bottom-bar action from the base class reaches one object. Reading any of them creates the
     * view model if it does not exist yet.
     */
    override val cartActionsHandler: ICartActionsHandler
        get() = viewModel

    override val avatarActionsHandler: IAvatarActionsHandler
        get() = viewModel

    override val bottomBarActionsHandler: IBottomBarActionsHandler
        get() = viewModel

    /**
     * The new card goes to the graph view model, not the screen one, so the request is handled by
     * the object that lives as long as the card_binding_return entry.
     */
    override fun startAddCard(newCard: NewCard) {
        viewModelGraph.startAddCard(newCard)
    }
}
