package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

/** Whether the order asks for a billing contact: it requires some contact field. */
internal class IsBillingContactRequiredUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val requiredFieldsRepository: RequiredFieldsRepository,
) : UseCase<Unit, Boolean>(dispatchers.default) {

    override suspend fun run(params: Unit): Boolean =
        requiredFieldsRepository.stateFlow.value.billingFields.isNotEmpty()
}

/** The billing contact that is selected now, or null when none (or not just one) is. */
internal class GetCurrentSelectedBillingContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val billingContactsRepository: BillingContactsRepository,
) : UseCase<Unit, BillingContact?>(dispatchers.default) {

    override suspend fun run(params: Unit): BillingContact? {
        var selected: BillingContact? = null
        SelectedBillingContactCollector<Map<*, BillingContact>?>(FlowCollector { selected = it })
            .emit((billingContactsRepository.stateFlow.value as? BillingContactsState.Data)?.value)
        return selected
    }
}
