/*
 * Shows the 3-D Secure confirmation step of card binding inside a bottom sheet. The shared screen
 * logic lives in BaseConfirm3DSFragment. This subclass supplies the view model, exposes it both as
 * the MVI store host and as the confirmation facade, and sizes the sheet. The view model is built
 * lazily on first access. Its factory then receives the current back stack entry's saved state
 * handle, if it expects one.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.yandex.pay.base.R
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment

/**
 * The view model must be accessed only after the fragment is attached to a nav host whose back
 * stack holds add_card_graph, because getBackStackEntry throws when that destination is absent.
 */
internal class AddCardConfirm3DSFragment : BaseConfirm3DSFragment(), BottomSheetFragment {

    // The view model factory comes from the card binding component scoped to the add card graph entry.
    private val viewModel: AddCardConfirm3DSViewModel by viewModels(
        factoryProducer = {
            val cardBindingComponent: CardBindingComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.add_card_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .cardBindingComponentFactory()
                    .create()
            }
            val viewModelFactory = cardBindingComponent.addCard3DSViewModelFactory
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle ->
                when (val factory: IViewModelFactory<*> = viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(savedStateHandle)
                }
            }
        }
    )

    /**
     * The store host and the facade below both return the same view model instance, so state and
     * the web view facade come from one object.
     */
    override val storeHost: StoreHost<State, Confirm3DsSideEffect>
        get() = viewModel

    override val confrim3DSViewModel: Confrim3DSViewModelFacade
        get() = viewModel

    /**
     * Reports this screen as a bottom sheet through the BottomSheetFragment contract.
     */
    override val isBottomSheetFragment: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves the container unattached, because the fragment framework adds the
        // returned view itself.
        return inflater.inflate(R.layout.ypay_fragment_confirm_3ds, container, false).also {
            // Stretches the sheet to its maximum height before the view is returned, giving the
            // 3-DS content the full sheet.
            maximizeBottomSheetFragmentHeight(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class setup runs first, and the shared element animation is configured only
        // after it.
        super.onViewCreated(view, savedInstanceState)

        setAnimationSharedElement()
    }
}
