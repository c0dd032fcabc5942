/*
 * Shows the error screen of the split flow, where the main button and the back control both call
 * the view model's onBackPressed. The view model lives in this fragment's own view model store.
 * Its factory builds an ErrorComponent scoped to this fragment from the host activity's component.
 * It then creates the view model with no arguments or with the current back stack entry's saved
 * state handle, depending on which factory kind the component supplies. The status bar always gets
 * one fixed color, with dark text only outside dark mode.
 */
package com.yandex.pay.base.presentation.features.error.split

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentErrorBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.error.split.di.ErrorComponent
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding

class ErrorFragment : BaseFragment<Unit, Unit>(R.layout.ypay_fragment_error) {

    // region STATE ======================================================================================================

    override val viewModel: ErrorViewModel by run {
        // The owner is the fragment itself, resolved lazily and without synchronization the first
        // time the store is needed.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // The factory is only consulted when the store holds no ErrorViewModel yet, so an instance
        // kept across a configuration change is reused without building the component again.
        createViewModelLazy(
            ErrorViewModel::class,
            storeProducer = { owner.viewModelStore },
            factoryProducer = {
                // The error screen component is scoped to this fragment and built from the activity component
                val component: ErrorComponent by scopedComponent {
                    (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                        .errorComponentFactory()
                        .create()
                }
                val errorViewModelFactory = component.errorViewModelFactory
                ViewModelSavedStateFactory(
                    this,
                    arguments,
                    findNavController().currentBackStackEntry?.savedStateHandle,
                ) { savedStateHandle ->
                    when (errorViewModelFactory) {
                        is IViewModelFactory.IEmptyArgsViewModelFactory -> errorViewModelFactory.create()
                        is IViewModelFactory.ISavedStateHandleViewModelFactory ->
                            errorViewModelFactory.create(savedStateHandle)
                    }
                }
            },
        )
    }
    private val binding by viewBinding(YpayFragmentErrorBinding::bind)

    // endregion STATE END ===============================================================================================

    // region METHODS ====================================================================================================

    override fun setupStatusBar(statusBarColor: Int, isDarkText: Boolean) {
        // The passed color and text flag are ignored; the screen always uses its own colors.
        return super.setupStatusBar(com.yandex.pay.core.design.R.color.ypay_default_50, !resources.isDarkMode())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both buttons share one action, so the main button behaves exactly like back.
        binding.ypayErrorMainButton.setOnClickListener { viewModel.onBackPressed() }
        binding.ypayErrorBack.setOnClickListener { viewModel.onBackPressed() }
        super.onViewCreated(view, savedInstanceState)
    }

    // endregion METHODS END =============================================================================================
}
