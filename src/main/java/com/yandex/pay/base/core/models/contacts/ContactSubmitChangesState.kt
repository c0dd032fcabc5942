package com.yandex.pay.base.core.models.contacts

/** How a contact's creation, change or removal ended. */
sealed interface ContactSubmitChangesState {
    data class Success(val contact: Contact) : ContactSubmitChangesState

    data class Error(val reason: Reason) : ContactSubmitChangesState {
        enum class Reason { NETWORK, NOT_FOUND, UNKNOWN }
    }
}
