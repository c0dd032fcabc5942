/*
 * Supplies the checkout web view feature graph: its start route, and a NavGraph inflated from
 * ypay_check_out_web_view_graph by the caller's NavController, new on each call.
 */
package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.bolt.R
import com.yandex.pay.presentation.navigation.api.CheckOutWebViewFeature

internal class CheckOutWebViewDestination : CheckOutWebViewFeature {

    override val startRoute: String = "yandex-pay://checkout"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_check_out_web_view_graph)
    }
}
