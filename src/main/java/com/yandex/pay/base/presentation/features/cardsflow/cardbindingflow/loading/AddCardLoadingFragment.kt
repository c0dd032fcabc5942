/*
 * Shows a card-adding loading screen inside a bottom sheet. Its view model is built lazily on
 * first read. The factory comes from a DI component held by the add_card_graph back stack entry,
 * and it gets the fragment arguments and the current entry's saved state handle. The view inflates
 * the shared loading layout, and shared element animation is set up only after the base class has
 * handled view creation.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.features.loading.BaseLoadingFragment
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment

internal class AddCardLoadingFragment :
    BaseLoadingFragment(),
    BottomSheetFragment {

    // The view model factory comes from the card binding component, scoped to the add card nav graph.
    override val viewModel: AddCardLoadingViewModel by run {
        // This runs only on the first read of viewModel, so navigation must be ready by then;
        // getBackStackEntry throws if add_card_graph is not on the back stack. Inside, the when
        // picks create() or create(savedStateHandle) by factory kind.
        val factoryProducer: () -> ViewModelProvider.Factory = {
            val component: CardBindingComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.add_card_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .cardBindingComponentFactory()
                    .create()
            }
            val viewModelFactory = component.addCardLoadingViewModel
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle
            ) { savedStateHandle ->
                when (val factory: IViewModelFactory<*> = viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(savedStateHandle)
                }
            }
        }
        // The owner is this fragment, so the model lives and is cleared with the fragment, while
        // the component lives with the graph entry.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // Both the store lookup and the factory call are deferred until viewModel is first
        // accessed.
        createViewModelLazy(
            AddCardLoadingViewModel::class,
            { owner.value.viewModelStore as ViewModelStore },
            factoryProducer
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ypay_fragment_loading, container, false)

        // This is applied to the freshly inflated view before it is returned to the fragment
        // manager.
        maximizeBottomSheetFragmentHeight(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is called after super, so the base class has already processed the view.
        setAnimationSharedElement()
    }
}
