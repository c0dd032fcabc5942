/*
 * Supplies the cashback feature's navigation graph, inflated from the ypay_cashback_graph XML
 * resource through the given controller.
 */
package com.yandex.pay.base.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature

internal class CashbackDestination : CashbackFeature {

    override val startRoute: String = "yandex-pay://cashback"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // Inflates on every call, so two callers never share one NavGraph.
        return navController.navInflater.inflate(R.xml.ypay_cashback_graph)
    }
}
