package com.yandex.pay.base.presentation.navigation.destination

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.core.navigation.ScreenRoute

/**
 * The route opens the contact list; the graph itself (reached by its id from any screen) starts
 * with the contact's input while paying, which reads the contact's fields from its arguments.
 */
internal class BillingContactsDestination : BillingContactsFeature {

    override val startRoute: String = "yandex-pay://billing_contacts"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.xml.ypay_billing_contacts_graph)
    }

    override fun createOnPayScreen(billingContact: BillingContact?): ScreenRoute = ScreenRoute(
        id = R.id.billing_contacts_graph,
        args = billingContact?.let {
            bundleOf(
                "id" to it.id.value,
                "firstName" to it.value.firstName,
                "lastName" to it.value.lastName,
                "email" to it.email,
                "phone" to it.phone,
            )
        },
    )
}
