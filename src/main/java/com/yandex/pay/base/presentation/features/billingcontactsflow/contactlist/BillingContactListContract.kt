package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterContract

/** The billing contact list: nothing yet, rows of loaders while the contacts load, then the contacts. */
internal sealed interface BillingContactUiState {
    object Idle : BillingContactUiState

    data class ShimmerContent(val itemsCount: Int) : BillingContactUiState

    data class Content(val billingContacts: List<BillingContactAdapterContract.ContactItem>) : BillingContactUiState
}

/** The contact list posts no side effects. */
internal sealed interface BillingContactSideEffect
