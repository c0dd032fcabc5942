/*
 * Shows the success result screen of the one button payment flow by reusing
 * PaymentResultSuccessFragment and replacing only how its view model is built. The factory comes
 * from an OneButtonPaymentComponent that scopedComponent ties to the back stack entry of the one
 * button payment navigation graph. When the view model is first read, the factory producer wraps
 * that factory in a ViewModelSavedStateFactory. It passes the current back stack entry's
 * SavedStateHandle and calls create with or without that handle, depending on the factory's kind.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.result

import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.yandex.pay.bolt.R
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessFragment
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel

internal class OneButtonPaymentResultFragment : PaymentResultSuccessFragment() {

    /**
     * ViewModel owned by this fragment. Its factory comes from [OneButtonPaymentComponent],
     * which is scoped to the back stack entry of the one button payment navigation graph.
     */
    override val viewModel: PaymentResultSuccessViewModel by viewModels(
        factoryProducer = {
            val viewModelFactory: IViewModelFactory<PaymentResultSuccessViewModel> = factory
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle: SavedStateHandle ->
                when (val factory: IViewModelFactory<*> = viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(savedStateHandle)
                }
            }
        }
    )

    /**
     * The getter runs on every read and the delegate is local to it, so any reuse of the component
     * across reads depends on scopedComponent keeping it with the back stack entry.
     * getBackStackEntry throws IllegalArgumentException when ypay_pay_one_button_payment is not on
     * the back stack, so this must only be read while that graph is active.
     */
    private val component: OneButtonPaymentComponent
        get() {
            // Component lives as long as the back stack entry of the one button payment graph
            val component: OneButtonPaymentComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.ypay_pay_one_button_payment)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as YPayActivityComponent)
                    .oneButtonPaymentComponentFactory()
                    .create()
            }
            // Reading the delegated local is what makes scopedComponent look up or create the
            // component.
            return component
        }

    /**
     * The shown code reads this only inside the viewModels factoryProducer, so it is resolved when
     * viewModel is first accessed.
     */
    private val factory: PaymentResultSuccessViewModel.Factory
        get() = component
            .paymentResultSuccessViewModelFactory
}
