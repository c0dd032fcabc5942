/*
 * Supplies the bottom sheet's own navigation graph as a feature graph, inflated from the
 * ypay_bottom_sheet_nav_graph XML resource.
 */
package com.yandex.pay.base.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.BottomSheetNavFeature

internal class BottomSheetNavDestination : BottomSheetNavFeature {

    override val startRoute: String = "yandex-pay://bottom_sheet_nav"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // Each call inflates a new NavGraph with the passed controller's inflater.
        return navController.navInflater.inflate(R.xml.ypay_bottom_sheet_nav_graph)
    }
}
