package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId

/** A contact the user keeps: who pays, and how the merchant reaches them. */
data class Contact(
    val id: ContactId,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
)

/** A contact's field that an order may require. */
enum class Field { NAME, EMAIL, PHONE }

/** The required fields that a contact lacks; none means it may be used. */
data class ValidationStatus(val missingFields: Set<Field>) {
    val isSuccess: Boolean get() = missingFields.isEmpty()

    fun isError(): Boolean = !isSuccess
}

/** A contact checked against the order's required billing fields. */
data class BillingContact(
    val value: Contact,
    val validationStatus: ValidationStatus,
    val isSelected: Boolean,
) {
    val id: ContactId get() = value.id
    val email: String? get() = value.email
    val phone: String? get() = value.phone
}
