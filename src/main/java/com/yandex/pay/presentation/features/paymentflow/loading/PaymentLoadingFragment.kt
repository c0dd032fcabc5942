/*
 * Shows the loading screen of the payment flow, with its view model built lazily through a custom
 * factory. The factory producer fetches a PaymentComponent tied to the payment_graph back stack
 * entry rather than to this fragment. It takes the loading view model factory from that component
 * and wraps it in a ViewModelSavedStateFactory, together with the fragment arguments and the
 * current entry's saved state handle.
 */
package com.yandex.pay.presentation.features.paymentflow.loading

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.loading.BaseLoadingFragment
import com.yandex.pay.bolt.R
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent

/**
 * Экран загрузки ввода в процессе оплаты
 */
internal class PaymentLoadingFragment : BaseLoadingFragment() {

    /**
     * This producer runs when the viewModel property is first read, so the graph must already be
     * on the back stack by then.
     */
    override val viewModel: PaymentLoadingViewModel by viewModels(
        factoryProducer = {
            //component, scoped to the payment graph back stack entry
            val component: PaymentComponent by findNavController()
                .getBackStackEntry(R.id.payment_graph)
                .scopedComponent {
                    (ComponentFinder.find(IActivityComponentHost::class.java, this@PaymentLoadingFragment)
                        .component as YPayActivityComponent)
                        .paymentComponentFactory()
                        .create()
                }
            val factory: IViewModelFactory<PaymentLoadingViewModel> = component.paymentLoadingViewModelFactory

            //arguments
            val arguments: Bundle? = arguments
            val currentBackStackEntry = findNavController().currentBackStackEntry
            val stateHandle = currentBackStackEntry?.savedStateHandle

            //create factory
            ViewModelSavedStateFactory(
                owner = this,
                defaultArgs = arguments,
                stateHandle = stateHandle,
                creator = { state ->
                    when (factory) {
                        is IViewModelFactory.IEmptyArgsViewModelFactory -> factory.create()
                        is IViewModelFactory.ISavedStateHandleViewModelFactory -> factory.create(state)
                    }
                }
            )
        }
    )
}
