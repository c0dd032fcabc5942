package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.models.contacts.ContactOwnerService
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * The service that keeps a contact. The contacts that the SDK holds are the ones that the pay
 * backend lists for the user, and a contact names no other owner: each is the pay account's.
 */
internal class GetOwnerServiceUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
) : UseCase<Contact, ContactOwnerService>(dispatchers.default) {

    override suspend fun run(params: Contact): ContactOwnerService = ContactOwnerService.PAY
}

/** Whether a contact may be changed in place: only the pay account's contacts may. */
internal class IsBillingContactMutableUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getOwnerServiceUseCase: GetOwnerServiceUseCase,
) : UseCase<Contact, Boolean>(dispatchers.default) {

    override suspend fun run(params: Contact): Boolean = getOwnerServiceUseCase.execute(params).isPayAccount()
}
