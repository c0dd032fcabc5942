/*
 * Replaces the repository's contacts with the list fetched over the network, keyed by contact id,
 * and runs on the io dispatcher.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Loads the user's contacts into the repository; a failed request leaves what it holds.
 */
internal class RefreshContactsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val contactsRepository: ContactsRepository,
    private val getContactsUseCase: GetContactsUseCase,
) : UseCase<Unit, Unit>(dispatcher = dispatchers.io) {

    override suspend fun run(params: Unit) {
        // Only success is handled: a failure is neither reported nor mapped here. The reducer
        // ignores the previous state, so contacts missing from the response disappear. associateBy
        // keeps the last contact for a repeated id: [A(id 1), B(id 1)] gives {1→B}.
        getContactsUseCase.execute(Unit).onSuccess { contacts ->
            contactsRepository.reduce { ContactsState.Data(contacts.associateBy { it.id }) }
        }
    }
}
