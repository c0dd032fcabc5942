package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.core.models.contacts.BillingContact

/**
 * The billing contact of a payment: the order needs none, needs one that the user has not given,
 * or has it.
 */
internal sealed interface BillingContactState {
    object NotNeeds : BillingContactState

    object Empty : BillingContactState

    data class Contact(val contact: BillingContact) : BillingContactState
}
