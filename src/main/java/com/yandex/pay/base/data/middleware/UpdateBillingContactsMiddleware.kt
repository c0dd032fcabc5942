/*
 * Keeps the billing contacts repository in step with the latest contacts and required fields.
 * bindOnScope combines the two use case flows, so a new value from either one rebuilds the state.
 * An Initial contacts state resets the repository. A Data state becomes BillingContact entries,
 * each with a validation status checked against the billing fields and a selection flag. The
 * selected contact comes from user settings, which are awaited again on every rebuild.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.models.contacts.ContactId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

/**
 * Передает полученные данные о платежных контактах из [GetContactsStateFlowUseCase] в
 * [BillingContactsRepository], учитывая [UserSettings] получаемые из [AwaitSettingsUseCase].
 * Валидирует контакты - помечаются соответствующе, если контакт не содержит дополнительной
 * информации, которая указана в [RequiredFields.billingFields].
 */
@SessionScope
internal class UpdateBillingContactsMiddleware @Inject constructor(
    private val getContactsStateFlowUseCase: GetContactsStateFlowUseCase,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase,
    private val awaitSettingsUseCase: AwaitSettingsUseCase,
    private val validateContactUseCase: ValidateContactUseCase,
    private val billingContactsRepository: BillingContactsRepository,
) : Middleware {

    /**
     * combine starts emitting only after both flows have produced a value, and from then on it
     * uses the latest value of each. Cancelling the returned Job stops the collection.
     */
    override fun bindOnScope(scope: CoroutineScope): Job {
        return combine(
            getContactsStateFlowUseCase.execute(),
            getRequiredFieldsFlowUseCase.execute(),
        ) { contactsState, requiredFields ->
            combineStates(contactsState, requiredFields)
        }.launchIn(scope)
    }

    private suspend fun combineStates(
        contactsState: ContactsState,
        requiredFields: RequiredFields
    ) {
        when (contactsState) {
            is ContactsState.Initial -> reduceEmpty()

            is ContactsState.Data -> reduceData(
                contactsMap = contactsState.value,
                requiredFields = requiredFields,
            )
        }
    }

    private suspend fun reduceData(
        contactsMap: Map<ContactId, Contact>,
        requiredFields: RequiredFields
    ) {
        // This suspends until settings are available. If settings are null, the lookup below finds
        // nothing and the first contact is used. For example, with contacts A and B and a saved id
        // C that is not in the map, the map's first entry in iteration order, A, is selected.
        val settings = awaitSettingsUseCase.execute(Unit)

        // fall back to the first contact if the saved one is missing
        val selectedContactId = contactsMap[settings?.billingContactId]?.id
            ?: contactsMap.entries.firstOrNull()?.key

        // An entry is selected when its contact id equals the chosen id. With an empty map the
        // chosen id is null, so nothing is selected, and the repository still gets an empty Data
        // state.
        val contactsWithValidation = contactsMap.mapValues { (_, contact) ->
            BillingContact(
                value = contact,
                validationStatus = validateContactUseCase.execute(
                    contact,
                    requiredFields.billingFields,
                ),
                isSelected = selectedContactId != null && contact.id == selectedContactId,
            )
        }

        // The reducer ignores the previous state and replaces it with a new Data state that holds
        // a mutable copy of the validated map.
        billingContactsRepository.reduce {
            billingContactsReducer(contactsWithValidation.toMutableMap())
        }
    }

    private fun billingContactsReducer(contacts: Map<ContactId, BillingContact>) = BillingContactsState.Data(contacts)

    // NOTE: этот редьюсер будет перезаписывать основное состояние
    private fun reduceEmpty() {
        // Clear billing contacts
        billingContactsRepository.reduce { BillingContactsState.Initial }
    }
}
