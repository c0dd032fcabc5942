/*
 * Supplies the one-button payment flow. It pairs a fixed route string with its navigation graph,
 * which is inflated from XML by the controller's inflater each time the graph is requested.
 */
package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.bolt.R
import com.yandex.pay.presentation.navigation.api.OneButtonPaymentFeature

internal class OneButtonPaymentDestination : OneButtonPaymentFeature {

    override val startRoute: String = "yandex-pay://pay/one/button/payment"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_pay_one_button_payment_graph)
    }
}
