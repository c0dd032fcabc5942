/*
 * Supplies the external-link feature's navigation graph, inflated from the
 * ypay_external_link_graph XML resource with the controller's inflater.
 */
package com.yandex.pay.base.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature

internal class ExternalLinkDestination : ExternalLinkFeature {

    override val startRoute: String = "yandex-pay://external_link"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // Each call parses the resource again and returns a separate NavGraph.
        return navController.navInflater.inflate(R.xml.ypay_external_link_graph)
    }
}
