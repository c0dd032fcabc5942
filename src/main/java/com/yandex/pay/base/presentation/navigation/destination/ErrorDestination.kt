/*
 * Supplies the error feature's navigation graph, inflated from the ypay_error_graph XML resource
 * on each call.
 */
package com.yandex.pay.base.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.ErrorFeature

internal class ErrorDestination : ErrorFeature {

    override val startRoute: String = "yandex-pay://error"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // The result is a new NavGraph each time, built with the controller's inflater.
        return navController.navInflater.inflate(R.xml.ypay_error_graph)
    }
}
