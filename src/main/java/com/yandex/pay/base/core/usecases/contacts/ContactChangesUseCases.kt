/*
 * Turns a create, update or delete request for a contact into a ContactSubmitChangesState and, on
 * success, applies the same change to ContactsRepository's state. Each of the three use cases runs
 * on the io dispatcher, calls its network counterpart for a Result, and passes that Result through
 * toSubmitState, which reports a failure to Metrica and then maps it with
 * MapContactChangesErrorUseCase. The repository is touched only after a Success, so a failed
 * request leaves the local contacts as they were: put adds or replaces by id, and remove drops by
 * id.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase as NetworkCreateContactUseCase
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase as NetworkDeleteContactUseCase
import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase as NetworkUpdateContactUseCase

/** Why a contact's change failed, in the terms the screens show. */
internal class MapContactChangesErrorUseCase @Inject constructor(
    private val mapRemoteContactChangesErrorUseCase: MapRemoteContactChangesErrorUseCase,
) {
    /**
     * Only wraps the remote mapper's verdict in an Error state; the failure has already been
     * reported to Metrica by toSubmitState before this runs.
     */
    fun execute(error: Throwable): ContactSubmitChangesState.Error =
        ContactSubmitChangesState.Error(mapRemoteContactChangesErrorUseCase.execute(error))
}

/** Saves a new contact and puts it among the user's contacts. */
internal class CreateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val contactsRepository: ContactsRepository,
    private val createContactUseCase: NetworkCreateContactUseCase,
    private val mapContactChangesErrorUseCase: MapContactChangesErrorUseCase,
    private val metrica: Metrica,
) : UseCase<Contact, ContactSubmitChangesState>(dispatchers.io) {

    /**
     * The repository stores it.contact, the contact from the network result, not params, so what
     * the list keeps is what the network call returned.
     */
    override suspend fun run(params: Contact): ContactSubmitChangesState =
        createContactUseCase.execute(params).toSubmitState(mapContactChangesErrorUseCase, metrica)
            .also { if (it is ContactSubmitChangesState.Success) contactsRepository.put(it.contact) }
}

/** Saves a kept contact's changes and replaces it among the user's contacts. */
internal class UpdateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val updateContactUseCase: NetworkUpdateContactUseCase,
    private val contactsRepository: ContactsRepository,
    private val mapContactChangesErrorUseCase: MapContactChangesErrorUseCase,
    private val metrica: Metrica,
) : UseCase<Contact, ContactSubmitChangesState>(dispatchers.io) {

    /**
     * Same path as creation; put replaces the entry because adding a pair whose id is already a
     * key overwrites that key's value.
     */
    override suspend fun run(params: Contact): ContactSubmitChangesState =
        updateContactUseCase.execute(params).toSubmitState(mapContactChangesErrorUseCase, metrica)
            .also { if (it is ContactSubmitChangesState.Success) contactsRepository.put(it.contact) }
}

/** Deletes a kept contact and drops it from the user's contacts. */
internal class RemoveContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val deleteContactUseCase: NetworkDeleteContactUseCase,
    private val contactsRepository: ContactsRepository,
    private val mapContactChangesErrorUseCase: MapContactChangesErrorUseCase,
    private val metrica: Metrica,
) : UseCase<Contact, ContactSubmitChangesState>(dispatchers.io) {

    /**
     * The delete call is given only the id and its Result carries no contact, so map { params }
     * puts the requested contact back in, letting toSubmitState build Success(params); removal
     * then keys on params.id.
     */
    override suspend fun run(params: Contact): ContactSubmitChangesState =
        deleteContactUseCase.execute(params.id).map { params }.toSubmitState(mapContactChangesErrorUseCase, metrica)
            .also { if (it is ContactSubmitChangesState.Success) contactsRepository.remove(params.id) }
}

/**
 * fold takes exactly one branch; on failure Metrica is told first and the mapped Error is
 * returned, so each failed change is reported once here.
 */
private fun Result<Contact>.toSubmitState(map: MapContactChangesErrorUseCase, metrica: Metrica) = fold(
    onSuccess = { ContactSubmitChangesState.Success(it) },
    onFailure = {
        metrica.reportException(it, "Contact change failed")
        map.execute(it)
    },
)

/**
 * When the state is not Data, orEmpty() starts from an empty map and the result holds only this
 * contact. Example: Data{a→A} plus B with id b gives Data{a→A, b→B}; putting A2 with id a then
 * gives Data{a→A2, b→B}.
 */
private fun ContactsRepository.put(contact: Contact) = reduce { state ->
    ContactsState.Data((state as? ContactsState.Data)?.value.orEmpty() + (contact.id to contact))
}

/**
 * Any state other than Data is returned unchanged; removing an id that is not a key yields an
 * equal map.
 */
private fun ContactsRepository.remove(id: ContactId) = reduce { state ->
    if (state is ContactsState.Data) ContactsState.Data(state.value - id) else state
}
