package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.core.mvi.usecases.converter.OneWayConverter
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.contacts.ContactId
import javax.inject.Inject

/** A contact as the backend keeps it, and back; one that comes without an id gets an empty one. */
internal class UserContactConverter @Inject constructor() : OneWayConverter<ContactDto, Contact> {

    override fun convert(from: ContactDto) =
        Contact(ContactId(from.id.orEmpty()), from.firstName, from.lastName, from.email, from.phone)

    fun convertBack(from: Contact) = ContactDto(
        id = from.id.value.ifEmpty { null },
        firstName = from.firstName,
        lastName = from.lastName,
        email = from.email,
        phone = from.phone,
    )
}
