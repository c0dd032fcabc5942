/*
 * Supplies the add-card feature's navigation graph, inflated from the ypay_add_card_graph XML
 * resource with the given controller's inflater.
 */
package com.yandex.pay.base.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature

internal class AddCardDestination : AddCardFeature {

    override val startRoute: String = "yandex-pay://add_card"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // Each call inflates anew, so it returns a separate NavGraph each time.
        return navController.navInflater.inflate(R.xml.ypay_add_card_graph)
    }
}
