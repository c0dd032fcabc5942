/*
 * Supplies the user-settings feature's navigation graph, inflated from the
 * ypay_user_settings_graph XML resource with the controller's inflater.
 */
package com.yandex.pay.base.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.UserSettingsFeature

internal class UserSettingsDestination : UserSettingsFeature {

    override val startRoute: String = "yandex-pay://user_settings"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // Each call inflates the resource again, so each caller gets its own NavGraph.
        return navController.navInflater.inflate(R.xml.ypay_user_settings_graph)
    }
}
