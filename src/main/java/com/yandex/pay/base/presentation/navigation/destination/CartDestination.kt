/*
 * Supplies the cart feature's navigation graph, inflated from the ypay_cart_graph XML resource on
 * each call.
 */
package com.yandex.pay.base.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.CartFeature

internal class CartDestination : CartFeature {

    override val startRoute: String = "yandex-pay://cart"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // Each call returns a freshly inflated NavGraph, never a shared one.
        return navController.navInflater.inflate(R.xml.ypay_cart_graph)
    }
}
