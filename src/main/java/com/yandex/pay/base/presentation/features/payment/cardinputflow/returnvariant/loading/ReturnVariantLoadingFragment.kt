package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.loading.BaseLoadingFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory

/** The return variant's loading screen while the first card is bound. */
internal class ReturnVariantLoadingFragment : BaseLoadingFragment() {

    // The component lives with the card_binding_return graph entry, shared with the card input.
    override val viewModel: ReturnVariantLoadingViewModel by viewModels(
        factoryProducer = {
            val component: ReturnVariantComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.card_binding_return)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .paymentCardBindingReturnVariantComponent().create()
            }
            val viewModelFactory = component.loadingViewModel
            ViewModelSavedStateFactory(this, arguments, findNavController().currentBackStackEntry?.savedStateHandle) { handle ->
                when (val factory: IViewModelFactory<*> = viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(handle)
                }
            }
        }
    )
}
