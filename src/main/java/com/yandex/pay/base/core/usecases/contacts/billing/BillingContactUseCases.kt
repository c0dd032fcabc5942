package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/** Whether the order asks for a billing contact: it requires some contact field. */
internal class IsBillingContactRequiredUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
) : UseCase<Unit, Boolean>(dispatchers.default) {

    override suspend fun run(params: Unit): Boolean =
        getCurrentRequiredFieldsUseCase.execute(Unit).billingFields.isNotEmpty()
}

/** The billing contact that is selected now, or null when none (or not just one) is. */
internal class GetCurrentSelectedBillingContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getSelectedBillingContactFlowUseCase: GetSelectedBillingContactFlowUseCase,
) : UseCase<Unit, BillingContact?>(dispatchers.default) {

    override suspend fun run(params: Unit): BillingContact? = getSelectedBillingContactFlowUseCase.execute().first()
}

/** The selected billing contact (null when none, or not just one, is) on every change of the contacts. */
internal class GetSelectedBillingContactFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase,
) : FlowUseCase<Unit, BillingContact?>(dispatchers.default) {

    override fun run(params: Unit): Flow<BillingContact?> = flow {
        getBillingContactsFlowUseCase.execute().collect(SelectedBillingContactCollector(this))
    }
}

/** Makes a contact the only selected billing contact, and the user's setting that keeps it. */
internal class SelectBillingContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val billingContactsRepository: BillingContactsRepository,
    private val updateBillingIdSettingsUseCase: UpdateBillingIdSettingsUseCase,
) : UseCase<Contact, Unit>(dispatchers.default) {

    override suspend fun run(params: Contact) {
        billingContactsRepository.reduce { state ->
            if (state !is BillingContactsState.Data) return@reduce state
            BillingContactsState.Data(state.value.mapValues { (id, contact) -> contact.copy(isSelected = id == params.id) })
        }
        updateBillingIdSettingsUseCase.execute(params.id)
    }
}
