/*
 * Supplies the standard payment flow by returning a fixed route and a navigation graph freshly
 * inflated from XML through the caller's controller.
 */
package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.bolt.R
import com.yandex.pay.presentation.navigation.api.PaymentFeature

internal class PaymentDestination : PaymentFeature {

    override val startRoute: String = "yandex-pay://payment"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_payment_graph)
    }
}
