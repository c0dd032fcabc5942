/*
 * Shows a backend error screen as a bottom sheet inside the add-card navigation graph. Its view
 * model comes from a CardBindingComponent tied to the add_card_graph back stack entry and built
 * from the activity's BaseActivityComponent. It is created through a saved-state factory that gets
 * the fragment arguments and the current entry's SavedStateHandle. The view is inflated from the
 * backend error layout and stretched to full sheet height, and it gets its shared-element
 * animation after the base class has handled onViewCreated.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.yandex.pay.base.R
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.features.error.BaseBackendErrorFragment
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment

internal class BottomSheetBackendFeedBackFragment : BaseBackendErrorFragment(),
    BottomSheetFragment {

    /**
     * The factory is built on first access to viewModel. It needs add_card_graph on the back
     * stack, because getBackStackEntry throws otherwise. It creates the model with no arguments or
     * with the SavedStateHandle, depending on which IViewModelFactory kind the component provides.
     */
    override val viewModel: BottomSheetBackendFeedBackViewModel by viewModels(
        factoryProducer = {
            // The card binding component lives as long as the add card graph back stack entry
            val component: CardBindingComponent by findNavController()
                .getBackStackEntry(R.id.add_card_graph)
                .scopedComponent {
                    (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                        .cardBindingComponentFactory()
                        .create()
                }
            val viewModelFactory = component.backendFeedBackViewModel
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
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.ypay_fragment_backend_error, container, false)
        maximizeBottomSheetFragmentHeight(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the base fragment's view setup is done before
        // the shared-element animation is set.
        setAnimationSharedElement()
    }
}
