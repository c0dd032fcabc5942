/*
 * Shows the split info screen and routes its two taps to the view model. The view model is built
 * lazily through a DI component scoped to the back stack entry of the split info navigation graph.
 * Its dependencies therefore outlive this fragment while that graph stays on the stack. Rendering
 * only swaps the title text by upgrade status.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentSplitInfoBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoSideEffect
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoUiState
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class SplitInfoFragment : BaseFragment<SplitInfoUiState, SplitInfoSideEffect>(
    R.layout.ypay_fragment_split_info
) {
    override val viewModel: SplitInfoViewModel by run {
        val graphIdRes = R.id.ypay_split_info_graph
        // Runs only when the view model is first created, which needs a NavController and the
        // graph entry on the back stack, otherwise getBackStackEntry throws. The component's
        // factory decides the creation path: an empty-args factory ignores saved state, a
        // saved-state factory receives the handle, and any other kind throws
        // NoWhenBranchMatchedException.
        val factoryProducer: () -> ViewModelProvider.Factory = {
            // The component lives as long as the split info navigation graph entry.
            val component: SplitInfoComponent by scopedComponent(
                findNavController().getBackStackEntry(graphIdRes)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@SplitInfoFragment)
                    .component as BaseActivityComponent)
                    .splitInfoComponentFactory()
                    .create()
            }
            val viewModelFactory = component.splitInfoViewModelFactory
            ViewModelSavedStateFactory(
                this@SplitInfoFragment,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle: SavedStateHandle ->
                val model: ViewModel = when (viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory ->
                        viewModelFactory.create(savedStateHandle)
                    else -> throw NoWhenBranchMatchedException()
                }
                model
            }
        }
        val ownerProducer: () -> ViewModelStoreOwner = { this@SplitInfoFragment }
        // The owner is resolved once, on first use, and is the fragment itself, so the view model
        // store is this fragment's own.
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        val extrasProducer: (() -> CreationExtras)? = null
        // Nothing is created until viewModel is first read; that read triggers the factory
        // producer above.
        createViewModelLazy(
            SplitInfoViewModel::class,
            storeProducer = { owner.viewModelStore },
            factoryProducer = factoryProducer,
        )
    }

    private val binding by viewBinding(YpayFragmentSplitInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Both listeners only forward to the view model; what closing and opening the link do
            // is decided there.
            ypayMainButton.setOnClickListener {
                viewModel.close()
            }

            ypayTextviewLink.setOnClickListener {
                viewModel.openSplitLink()
            }
        }
    }

    override fun render(state: SplitInfoUiState) {
        super.render(state)
        with(binding) {
            // getText keeps any styling in the string resource, unlike getString.
            ypayTextviewTitle.text = getText(
                if (state.isUpgraded)
                    com.yandex.pay.core.strings.R.string.ypay_split_info_title_upgraded
                else
                    com.yandex.pay.core.strings.R.string.ypay_split_info_title_default
            )
        }
    }
}
