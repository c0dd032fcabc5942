/*
 * Builds the ViewModel factory for screens in a payment navigation graph. Each call finds the
 * graph's back stack entry, reads a PaymentComponent scoped to it and wraps the component's
 * paymentGraphViewModel in a ViewModelSavedStateFactory. The graph must already be on the back
 * stack, because getBackStackEntry throws otherwise.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent
import com.yandex.pay.presentation.features.paymentflow.result.fail.GraphViewModelCreator
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentComponentCreator

/**
 * Implementing Function0 lets an instance be passed wherever a () -> ViewModelProvider.Factory is
 * expected.
 */
class PaymentGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val graphIdRes: Int,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The payment component is scoped to the navigation graph's back stack entry.
        val component by fragment.findNavController()
            .getBackStackEntry(graphIdRes)
            .scopedComponent<PaymentComponent>(PaymentComponentCreator(fragment))
        val paymentGraphViewModel = component.paymentGraphViewModel
        // The graph entry is the owner, but the state handle comes from the current entry and is
        // null when no entry is current.
        return ViewModelSavedStateFactory(
            owner = fragment.findNavController().getBackStackEntry(graphIdRes),
            defaultArgs = fragment.arguments,
            stateHandle = fragment.findNavController().currentBackStackEntry?.savedStateHandle,
            creator = GraphViewModelCreator(paymentGraphViewModel),
        )
    }
}
