/*
 * Supplies the card-binding-return feature's navigation graph by inflating the
 * ypay_card_binding_return_graph XML resource with the controller's inflater.
 */
package com.yandex.pay.base.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature

internal class CardBindingReturnDestination : CardBindingReturnFeature {

    override val startRoute: String = "yandex-pay://card_binding_return"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // Every call returns a new NavGraph, so each parent graph can hold its own copy.
        return navController.navInflater.inflate(R.xml.ypay_card_binding_return_graph)
    }
}
