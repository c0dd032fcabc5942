/*
 * Supplies the split-info feature's navigation graph, inflated from the ypay_split_info_graph XML
 * resource through the given controller.
 */
package com.yandex.pay.base.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.SplitInfoFeature

internal class SplitInfoDestination : SplitInfoFeature {

    override val startRoute: String = "yandex-pay://split_info"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // A new NavGraph is inflated on every call, never cached.
        return navController.navInflater.inflate(R.xml.ypay_split_info_graph)
    }
}
