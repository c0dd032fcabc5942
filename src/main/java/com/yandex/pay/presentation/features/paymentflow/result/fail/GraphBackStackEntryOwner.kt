/*
 * Resolves, on each call, the navigation back stack entry of the graph id and returns it as the
 * ViewModelStoreOwner for graph-scoped view models.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

internal class GraphBackStackEntryOwner(
    private val fragment: Fragment,
    private val graphIdRes: Int,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // getBackStackEntry throws when the graph is not on the back stack.
        return fragment.findNavController()
            .getBackStackEntry(graphIdRes)
    }
}
