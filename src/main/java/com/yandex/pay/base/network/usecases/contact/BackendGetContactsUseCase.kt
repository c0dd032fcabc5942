/*
 * Fetches the contact list with no input (Unit). It drops entries whose id is null, converts the
 * rest with UserContactConverter and returns the list unchanged.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.network.converters.UserContactConverter
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** The signed-in user's saved contacts; one that the backend gives without an id is left out. */
internal class BackendGetContactsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val converter: UserContactConverter,
    private val api: YPayApi,
) : BackendUseCase<Unit, List<Contact>, Unit, List<Contact>>(dispatchers) {

    override fun transformRequest(params: Unit) = params

    override suspend fun performRequest(request: Unit): Result<List<Contact>> =
        api.getContacts().map { dto -> dto.contacts.filter { it.id != null }.map(converter::convert) }

    override fun transformResponse(response: List<Contact>) = response
}
