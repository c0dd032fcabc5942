/*
 * Builds the ViewModelProvider.Factory for a fragment whose view models come from a
 * OneButtonPaymentComponent. The component is obtained through scopedComponent on the navigation
 * back stack entry for graphIdRes. Its view model factory is wrapped in ViewModelSavedStateFactory
 * together with that entry, the fragment's arguments and the current entry's SavedStateHandle.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent

class InjectedViewModelGraphFactory(
    private val thisInjectedViewModelGraph: Fragment,
    private val graphIdRes: Int,
) : () -> ViewModelProvider.Factory {

    /**
     * Requires a NavController with graphIdRes on its back stack; findNavController or
     * getBackStackEntry throws otherwise.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The component is scoped to the back stack entry of the navigation graph.
        val oneButtonPaymentGraphViewModelFactory = with(
            thisInjectedViewModelGraph.findNavController()
                .getBackStackEntry(graphIdRes)
                .scopedComponent { OneButtonPaymentComponent.create(thisInjectedViewModelGraph) }
                .value,
        ) {
            oneButtonPaymentGraphViewModelFactory
        }

        return ViewModelSavedStateFactory(
            thisInjectedViewModelGraph.findNavController().getBackStackEntry(graphIdRes),
            thisInjectedViewModelGraph.arguments,
            thisInjectedViewModelGraph.findNavController().currentBackStackEntry?.savedStateHandle,
            { oneButtonPaymentGraphViewModelFactory.create() },
        )
    }
}
