/*
 * Exposes billing contacts as flows in two steps. GetBillingContactsStateFlowUseCase hands on the
 * repository's state flow unchanged, and GetBillingContactsFlowUseCase executes that use case and
 * maps each state to a map or null. Both pass the default dispatcher from CoroutineDispatchers to
 * their FlowUseCase base.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The billing contacts' state as the repository holds it. */
internal class GetBillingContactsStateFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val billingContactsRepository: BillingContactsRepository,
) : FlowUseCase<Unit, BillingContactsState>(dispatchers.default) {

    /**
     * Returns the repository's stateFlow property itself with no mapping; params is Unit and
     * unused.
     */
    override fun run(params: Unit): Flow<BillingContactsState> = billingContactsRepository.stateFlow
}

/** The billing contacts once loaded; null while nothing has loaded. */
internal class GetBillingContactsFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getBillingContactsStateFlowUseCase: GetBillingContactsStateFlowUseCase,
) : FlowUseCase<Unit, Map<ContactId, BillingContact>?>(dispatchers.default) {

    /**
     * The safe cast yields null for any state that is not BillingContactsState.Data, so only a
     * Data state emits a map; a Data holding an empty map emits that empty map, not null.
     */
    override fun run(params: Unit): Flow<Map<ContactId, BillingContact>?> =
        getBillingContactsStateFlowUseCase.execute().map { (it as? BillingContactsState.Data)?.value }
}
