package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.ScreenRoute

/**
 * Its Class object selects the billing contacts flow.
 */
internal interface BillingContactsFeature : FeaturesGraph {

    /** The contact's input while paying: a new contact, or [billingContact] to complete. */
    fun createOnPayScreen(billingContact: BillingContact?): ScreenRoute
}
