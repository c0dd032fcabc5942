/*
 * Supplies the splash feature graph: its start route, and a NavGraph inflated from
 * ypay_splash_graph by the caller's NavController, new on each call.
 */
package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.bolt.R
import com.yandex.pay.presentation.navigation.api.SplashFeature

internal class SplashDestination : SplashFeature {

    override val startRoute: String = "yandex-pay://splash"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_splash_graph)
    }
}
