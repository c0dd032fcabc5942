/*
 * Shows the backend error screen inside the card-binding return flow, reusing the base backend
 * error fragment's screen and behaviour while supplying its own view model. The view model is
 * built lazily. A component scoped to the card_binding_return back stack entry provides a factory,
 * and a saved-state factory wraps it, handing over this fragment's arguments and the current
 * entry's saved state handle. After the base view setup runs, the close button is hidden.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.error.BaseBackendErrorFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory

internal class ReturnVariantFeedBackFragment : BaseBackendErrorFragment() {

    /**
     * Built on first access, so findNavController must already work, and the scoped component is
     * shared by any screen using the same back stack entry.
     */
    override val viewModel: ReturnVariantFeedBackViewModel by viewModels {
        // The component lives as long as the card binding return graph's back stack entry
        val component: ReturnVariantComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.card_binding_return)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .paymentCardBindingReturnVariantComponent()
                .create()
        }
        val viewModelFactory: IViewModelFactory<ReturnVariantFeedBackViewModel> =
            component.addCardBackendFeedBackViewModel
        // The component exposes a generic factory, so the when picks the matching create call. An
        // empty-args factory ignores the handle, while a saved-state factory receives the current
        // entry's handle, which is null when there is no current entry.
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

    /**
     * Calls the base setup first, then overrides the close button's visibility.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Close button is not needed on this screen
         */
        binding.ypayClose.isVisible = false
    }
}
