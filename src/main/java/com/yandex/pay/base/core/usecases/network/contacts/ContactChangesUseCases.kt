/*
 * Wraps the backend calls that change contacts, each as a BackendMediatorUseCase subclass with no
 * logic of its own. Create and update take and return a Contact, and delete takes and returns a
 * ContactId. MapRemoteContactChangesErrorUseCase turns any Throwable into a
 * ContactSubmitChangesState.Error.Reason through BackendMapContactChangesErrorUseCase.
 */
package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState.Error.Reason
import com.yandex.pay.base.network.usecases.contact.BackendMapContactChangesErrorUseCase
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.models.contacts.ContactId

internal class CreateContactUseCase(
    backendUseCase: BackendUseCase<Contact, *, *, Contact>,
) : BackendMediatorUseCase<Contact, Contact>(backendUseCase = backendUseCase)

internal class UpdateContactUseCase(
    backendUseCase: BackendUseCase<Contact, *, *, Contact>,
) : BackendMediatorUseCase<Contact, Contact>(backendUseCase = backendUseCase)

internal class DeleteContactUseCase(
    backendUseCase: BackendUseCase<ContactId, *, *, ContactId>,
) : BackendMediatorUseCase<ContactId, ContactId>(backendUseCase = backendUseCase)

internal class MapRemoteContactChangesErrorUseCase(private val backendUseCase: BackendMapContactChangesErrorUseCase) {
    /**
     * Not suspending and not wrapped in Result: the reason comes straight from the backend
     * mapper's map.
     */
    fun execute(error: Throwable): Reason = backendUseCase.map(error)
}
