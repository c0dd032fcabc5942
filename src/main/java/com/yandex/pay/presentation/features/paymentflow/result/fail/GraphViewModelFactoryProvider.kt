/*
 * Builds the factory for graph-scoped view models. It finds the graph's back stack entry and
 * obtains the PaymentComponent through scopedComponent on that entry. It then wraps the
 * component's paymentGraphViewModel factory in a ViewModelSavedStateFactory, which is bound to
 * that entry. Invoke it only while the graph is on the fragment's back stack.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent

internal class GraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val graphIdRes: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // PaymentComponentCreator is handed to scopedComponent as the builder of the component
        // kept on this entry.
        val paymentGraphComponent = fragment.findNavController().getBackStackEntry(graphIdRes)
            .scopedComponent(PaymentComponentCreator(fragment)).value

        val paymentGraphViewModel = paymentGraphComponent.paymentGraphViewModel
        val owner = fragment.findNavController().getBackStackEntry(graphIdRes)
        val arguments = fragment.arguments
        // The handle comes from the current destination's entry, not the graph entry, and is null
        // when there is no current entry.
        val currentBackStackEntry = fragment.findNavController().currentBackStackEntry
        return ViewModelSavedStateFactory(
            owner,
            arguments,
            currentBackStackEntry?.savedStateHandle,
            GraphViewModelCreator(paymentGraphViewModel),
        )
    }
}
