/*
 * Defines the contact form's immutable state and its one-off events. The side effects report
 * either a success or an error carrying the use case's reason.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService

/** The contact being created (no id) or edited, the fields the order requires and those in error. */
internal data class EditContactState(
    val id: String = "",
    val ownerService: ContactOwnerService = ContactOwnerService.PAY,
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phone: String = "",
    val requiredFields: Set<Field> = emptySet(),
    val invalidFields: Set<Field> = emptySet(),
    val isLoading: Boolean = false,
) {
    /**
     * Blank strings become null before the Contact is built, so a field of only spaces is sent as
     * absent. The id is wrapped in ContactId even when it is empty for a new contact.
     */
    fun toContact() = Contact(
        ContactId(id), firstName.ifBlank { null }, lastName.ifBlank { null }, email.ifBlank { null }, phone.ifBlank { null },
    )
}

internal sealed interface EditContactSideEffect {
    object Success : EditContactSideEffect
    data class Error(val reason: ContactSubmitChangesState.Error.Reason) : EditContactSideEffect
}
