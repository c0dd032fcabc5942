/*
 * Fetches contacts through backend use cases, either all of the user's contacts as a list with
 * Unit input or one Contact by its ContactId, both as thin BackendMediatorUseCase subclasses.
 */
package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.models.contacts.ContactId

internal class GetContactsUseCase(
    backendUseCase: BackendUseCase<Unit, *, *, List<Contact>>,
) : BackendMediatorUseCase<Unit, List<Contact>>(backendUseCase = backendUseCase)

internal class GetContactUseCase(
    backendUseCase: BackendUseCase<ContactId, *, *, Contact>,
) : BackendMediatorUseCase<ContactId, Contact>(backendUseCase = backendUseCase)
