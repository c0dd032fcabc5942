package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/** The user's billing contacts as they are now; none while they are not loaded. */
internal class GetCurrentBillingContactsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase,
) : UseCase<Unit, List<BillingContact>>(dispatchers.default) {

    override suspend fun run(params: Unit): List<BillingContact> =
        getBillingContactsFlowUseCase.execute().first()?.values?.toList().orEmpty()
}

/**
 * The billing contact that a payment would use: the selected one, else the first of the user's
 * contacts, which becomes the selected one; checked against the fields that the order requires
 * now. Null when the user has no contact.
 */
internal class GetBillingContactCandidateUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    private val validateContactUseCase: ValidateContactUseCase,
    private val getCurrentBillingContactsUseCase: GetCurrentBillingContactsUseCase,
    private val getCurrentSelectedBillingContactUseCase: GetCurrentSelectedBillingContactUseCase,
    private val selectBillingContactUseCase: SelectBillingContactUseCase,
) : UseCase<Unit, BillingContact?>(dispatchers.default) {

    override suspend fun run(params: Unit): BillingContact? {
        val contact = getCurrentSelectedBillingContactUseCase.execute(Unit)
            ?: getCurrentBillingContactsUseCase.execute(Unit).firstOrNull()
                ?.also { selectBillingContactUseCase.execute(it.value) }
            ?: return null
        val requiredFields = getCurrentRequiredFieldsUseCase.execute(Unit).billingFields
        return contact.copy(validationStatus = validateContactUseCase.execute(contact.value, requiredFields))
    }
}
