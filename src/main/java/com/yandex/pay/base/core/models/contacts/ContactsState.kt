/*
 * Contacts have the same two states, but Data is a plain class, so equality is by reference.
 */
package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId

internal sealed interface ContactsState {

    object Initial : ContactsState

    class Data(val value: Map<ContactId, Contact>) : ContactsState
}
