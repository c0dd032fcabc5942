/*
 * Creates, updates and deletes a user's contacts through the pay API, and maps a Throwable to a
 * Reason for a refused change. Create and update send the contact as a ContactDto made by
 * UserContactConverter.convertBack and turn the answer back with convert; delete sends only the
 * id. Each use case returns the value from performRequest unchanged. The error mapper is a
 * separate class that accepts any Throwable.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState.Error.Reason
import com.yandex.pay.base.network.converters.UserContactConverter
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** Saves a new contact; the answer is the contact with the id the backend gave it. */
internal class BackendCreateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val converter: UserContactConverter,
    private val api: YPayApi,
) : BackendUseCase<Contact, Contact, ContactDto, Contact>(dispatchers) {

    override fun transformRequest(params: Contact) = converter.convertBack(params)

    override suspend fun performRequest(request: ContactDto): Result<Contact> =
        api.createContact(request).map(converter::convert)

    override fun transformResponse(response: Contact) = response
}

/** Saves the changes of a kept contact, found by its id. */
internal class BackendUpdateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val converter: UserContactConverter,
    private val api: YPayApi,
) : BackendUseCase<Contact, Contact, Contact, Contact>(dispatchers) {

    /**
     * The Contact itself is kept as the request because performRequest needs both its id, passed
     * as the first API argument, and its converted body.
     */
    override fun transformRequest(params: Contact) = params

    override suspend fun performRequest(request: Contact): Result<Contact> =
        api.updateContact(request.id.value, converter.convertBack(request)).map(converter::convert)

    override fun transformResponse(response: Contact) = response
}

/** Deletes a kept contact; the answer is the id that is gone. */
internal class BackendDeleteContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<ContactId, ContactId, ContactId, ContactId>(dispatchers) {

    override fun transformRequest(params: ContactId) = params

    /**
     * The answer body is ignored; a success returns the id that was sent.
     */
    override suspend fun performRequest(request: ContactId): Result<ContactId> =
        api.deleteContact(request.value).map { request }

    override fun transformResponse(response: ContactId) = response
}

/** Why the backend refused a contact's change. */
internal class BackendMapContactChangesErrorUseCase @Inject constructor() {
    /**
     * The cases are checked in order. A missing network or a connection error gives NETWORK, an
     * HTTP 404 gives NOT_FOUND, and any other HTTP code, such as 500, or any other throwable gives
     * UNKNOWN.
     */
    fun map(error: Throwable): Reason = when (error) {
        is NetworkException.MissingNetworkException, is NetworkException.ConnectionException -> Reason.NETWORK
        is NetworkException.HttpException -> if (error.code == 404) Reason.NOT_FOUND else Reason.UNKNOWN
        else -> Reason.UNKNOWN
    }
}
