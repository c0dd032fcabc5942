/*
 * Supplies the authorization feature graph: its start route, and a NavGraph inflated from
 * ypay_pay_authorized_graph by the caller's NavController, new on each call.
 */
package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.bolt.R
import com.yandex.pay.presentation.navigation.api.AuthorizationFeature

internal class AuthorizationDestination : AuthorizationFeature {

    override val startRoute: String = "yandex-pay://authorized"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_pay_authorized_graph)
    }
}
