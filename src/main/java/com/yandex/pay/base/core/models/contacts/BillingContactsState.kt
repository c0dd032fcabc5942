/*
 * Holds billing contacts either as an Initial marker or as a map keyed by ContactId.
 */
package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId

internal sealed interface BillingContactsState {

    object Initial : BillingContactsState

    data class Data(val value: Map<ContactId, BillingContact>) : BillingContactsState
}
