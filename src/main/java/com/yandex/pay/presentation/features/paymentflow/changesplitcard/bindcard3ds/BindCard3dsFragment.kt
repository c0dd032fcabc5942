/*
 * Shows a bottom-sheet 3DS confirmation screen for binding a card during the split-card change
 * flow, reusing the shared confirm-3DS base fragment and its layout. The view model comes from a
 * DI component tied to the back-stack entry of the change-split-card navigation graph. The base
 * fragment reads state and side effects through storeHost and confrim3DSViewModel, and both are
 * backed by that one view model. Once the view exists, the 3DS URL from the arguments is passed to
 * the view model, which switches the UI to open the challenge.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.di.ChangeSplitCardComponent

/**
 * Фрагмент для 3DS-верификации при привязке карты в сценарии смены карты сплита.
 *
 * Получает URL 3DS из аргументов навигации и передаёт в [BindCard3dsViewModel].
 */
internal class BindCard3dsFragment : BaseConfirm3DSFragment(), BottomSheetFragment {

    /**
     * Built lazily on first access, so the navigation graph's back-stack entry must already exist
     * when the view model is first read, in practice from onViewCreated onward.
     */
    private val viewModel: BindCard3dsViewModel by viewModels {
        // Компонент живёт в скоупе графа смены карты сплита
        val component: ChangeSplitCardComponent by findNavController()
            .getBackStackEntry(com.yandex.pay.bolt.R.id.change_split_card_graph)
            .scopedComponent {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@BindCard3dsFragment)
                    .component as YPayActivityComponent)
                    .changeSplitCardComponentFactory()
                    .create()
            }
        val viewModelFactory = component.bindCard3dsViewModelFactory
        // The view model gets this fragment's arguments and the current back-stack entry's
        // saved-state handle. The handle may be null if there is no current entry.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle: SavedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    /**
     * This getter and confrim3DSViewModel return the same instance, so the base fragment renders
     * state from, and sends callbacks to, one object.
     */
    override val storeHost: StoreHost<State, Confirm3DsSideEffect>
        get() = viewModel

    override val confrim3DSViewModel: Confrim3DSViewModelFacade
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(com.yandex.pay.base.R.layout.ypay_fragment_confirm_3ds, container, false)
        // The sheet is expanded to full height so the 3DS page has the whole screen instead of a
        // partial sheet.
        maximizeBottomSheetFragmentHeight(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class is set up first, so the view exists before the view model's state is
        // changed.
        super.onViewCreated(view, savedInstanceState)
        setAnimationSharedElement()
        processUrl3ds()
    }

    private fun processUrl3ds() {
        // Without the argument, nothing starts and the UI stays in its Initial state.
        val url3ds = arguments?.getString(URL_3DS_KEY) ?: return
        viewModel.start3ds(url3ds)
    }

    private companion object {
        /**
         * This key must match the argument name declared in the navigation graph, or the URL is
         * never found.
         */
        @Deprecated("Using in NavGraphs; Replace to type-safe api")
        const val URL_3DS_KEY = "url3ds"
    }
}
