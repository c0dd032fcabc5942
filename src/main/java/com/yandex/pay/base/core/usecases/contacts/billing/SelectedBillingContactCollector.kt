/*
 * Reduces each map of billing contacts from upstream to at most one selected contact and passes
 * that result to the wrapped collector.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.BillingContact
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedBillingContactCollector<T>(
    private val collector: FlowCollector<BillingContact?>,
) : FlowCollector<T> {

    // Emits the only selected contact, or null when none or more than one is selected.
    override suspend fun emit(value: T) {
        // Only the Map type is checked at runtime; a null value is read as an empty map, giving
        // null.
        @Suppress("UNCHECKED_CAST")
        val billingContacts = value as Map<*, BillingContact>?
        var selected: BillingContact? = null
        var selectedFounded = false

        for (billingContact in billingContacts.orEmpty().values) {
            if (!billingContact.isSelected) continue
            if (!selectedFounded) {
                selectedFounded = true
                selected = billingContact
            } else {
                // A second selected entry makes the choice ambiguous, so the result is reset to
                // null and the scan stops.
                selected = null
                break
            }
        }

        collector.emit(selected)
    }
}
