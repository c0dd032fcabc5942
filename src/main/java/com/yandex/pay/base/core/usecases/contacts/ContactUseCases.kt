/*
 * Reads the shared contacts state and checks a contact's fields against what an order requires.
 * Email and phone checks use Android's Patterns matchers on the whole string, and
 * ValidateContactUseCase combines them with a name check to collect the required fields that fail.
 */
package com.yandex.pay.base.core.usecases.contacts

import android.util.Patterns
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Streams the contacts state held by ContactsRepository, the same state that the change and
 * refresh use cases replace through reduce.
 */
internal class GetContactsStateFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val contactsRepository: ContactsRepository,
) : FlowUseCase<Unit, ContactsState>(dispatchers.default) {
    override fun run(params: Unit): Flow<ContactsState> = contactsRepository.stateFlow
}

internal class ValidateEmailUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
) : UseCase<String?, Boolean>(dispatchers.default) {
    /**
     * A null address fails without reaching the matcher; matches() needs the whole string to fit
     * the pattern, not just a part of it.
     */
    override suspend fun run(params: String?): Boolean = params != null && Patterns.EMAIL_ADDRESS.matcher(params).matches()
}

internal class ValidatePhoneUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
) : UseCase<String?, Boolean>(dispatchers.default) {
    /**
     * Same rule as the email check: null fails, and the whole string must fit Patterns.PHONE.
     */
    override suspend fun run(params: String?): Boolean = params != null && Patterns.PHONE.matcher(params).matches()
}

/** Which of the required fields a contact lacks or holds in a form that is no email or phone. */
internal class ValidateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val validatePhoneUseCase: ValidatePhoneUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
) {
    /**
     * Only fields in requiredFields are checked, so an invalid field that is not required is never
     * reported, and an empty set gives an empty status. Example: required {NAME, EMAIL}, a
     * non-blank lastName and a null email give {EMAIL}.
     */
    suspend fun execute(contact: Contact, requiredFields: Set<Field>): ValidationStatus =
        ValidationStatus(
            requiredFields.filterTo(mutableSetOf()) { field ->
                when (field) {
                    // NAME fails only when both names are null or blank; either one being present
                    // is enough.
                    Field.NAME -> contact.firstName.isNullOrBlank() && contact.lastName.isNullOrBlank()
                    Field.EMAIL -> !validateEmailUseCase.execute(contact.email)
                    Field.PHONE -> !validatePhoneUseCase.execute(contact.phone)
                }
            },
        )
}
