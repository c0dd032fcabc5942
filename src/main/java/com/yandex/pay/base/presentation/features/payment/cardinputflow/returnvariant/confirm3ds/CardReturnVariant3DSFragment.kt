/*
 * Shows the return variant's 3DS page with BaseConfirm3DSFragment's UI, backed by
 * CardReturnVariant3DSViewModel. viewModels builds the view model lazily. Its factory producer
 * gets ReturnVariantComponent scoped to the card_binding_return back-stack entry, with a builder
 * that creates it from the activity's BaseActivityComponent. It then wraps the component's 3DS
 * factory in ViewModelSavedStateFactory, together with the fragment's arguments and the current
 * entry's SavedStateHandle. getBackStackEntry throws when that entry is not on the back stack, so
 * this fragment must sit under the card_binding_return graph.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.components.StoreHost

/** The bank's 3DS page of the first card's binding, in the payment's screens. */
internal class CardReturnVariant3DSFragment : BaseConfirm3DSFragment() {

    // The component lives with the card_binding_return graph entry, shared with the card input.
    private val viewModel: CardReturnVariant3DSViewModel by viewModels(
        factoryProducer = {
            val component: ReturnVariantComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.card_binding_return)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .paymentCardBindingReturnVariantComponent().create()
            }
            val viewModelFactory = component.addCard3DSViewModelFactory
            ViewModelSavedStateFactory(this, arguments, findNavController().currentBackStackEntry?.savedStateHandle) { handle ->
                when (val factory: IViewModelFactory<*> = viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(handle)
                }
            }
        }
    )

    /**
     * The base fragment reads state and side effects through this store host, which is the same
     * view model as below.
     */
    override val storeHost: StoreHost<State, Confirm3DsSideEffect>
        get() = viewModel

    /**
     * Web view and back handling also go to the view model, which goes back through the
     * full-screen router.
     */
    override val confrim3DSViewModel: Confrim3DSViewModelFacade
        get() = viewModel
}
