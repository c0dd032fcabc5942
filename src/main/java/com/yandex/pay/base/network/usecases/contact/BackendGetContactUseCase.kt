/*
 * Fetches one contact. The ContactId passes through unchanged as the request, and its value goes
 * to YPayApi.getContact. A successful response is turned into a Contact by UserContactConverter.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.network.converters.UserContactConverter
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** One saved contact of the user, by its id. */
internal class BackendGetContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val converter: UserContactConverter,
    private val api: YPayApi,
) : BackendUseCase<ContactId, Contact, ContactId, Contact>(dispatchers) {

    override fun transformRequest(params: ContactId) = params

    override suspend fun performRequest(request: ContactId): Result<Contact> =
        api.getContact(request.value).mapCatching(converter::convert)

    override fun transformResponse(response: Contact) = response
}
