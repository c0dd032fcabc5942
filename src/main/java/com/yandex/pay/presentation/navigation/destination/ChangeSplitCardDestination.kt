/*
 * Supplies the split-card change flow, pairing a fixed route string with a navigation graph that
 * is inflated from XML through the given controller's inflater.
 */
package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.bolt.R
import com.yandex.pay.presentation.navigation.api.OneButtonPaymentFeature

internal class ChangeSplitCardDestination : OneButtonPaymentFeature {

    override val startRoute: String = "yandex-pay://changesplitcard"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // A new graph is inflated on every call, and nothing is cached here.
        return navController.navInflater.inflate(R.navigation.ypay_change_split_card_graph)
    }
}
