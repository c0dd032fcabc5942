package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * The billing contact to pay with: the selected one, else the first that has every required field
 * (which becomes the selected one), else the first to complete; null when the user has none.
 */
internal class GetBillingContactCandidateUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getCurrentSelectedBillingContactUseCase: GetCurrentSelectedBillingContactUseCase,
    private val billingContactsRepository: BillingContactsRepository,
    private val selectBillingContactUseCase: SelectBillingContactUseCase,
) : UseCase<Unit, BillingContact?>(dispatchers.default) {

    override suspend fun run(params: Unit): BillingContact? {
        getCurrentSelectedBillingContactUseCase.execute(Unit)?.let { return it }
        val contacts = (billingContactsRepository.stateFlow.value as? BillingContactsState.Data)?.value?.values.orEmpty()
        val valid = contacts.firstOrNull { it.validationStatus.isSuccess }
            ?: return contacts.firstOrNull()
        selectBillingContactUseCase.execute(valid.value)
        return valid.copy(isSelected = true)
    }
}
