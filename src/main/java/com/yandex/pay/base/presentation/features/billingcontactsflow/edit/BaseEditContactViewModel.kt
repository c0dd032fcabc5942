/*
 * Holds a contact form's state in an MVI store seeded from the SavedStateHandle keys id,
 * firstName, lastName, email and phone, each defaulting to an empty string. On start it loads the
 * order's required billing fields and then, unless a subclass turns this off, validates at once.
 * Each edit replaces one field and clears that field's error. Submit validates again, then creates
 * or updates the contact through the use cases. finish hands the saved contact to the subclass's
 * onUpdateSuccess; on failure, as with remove, failed logs the reason, stops loading and emits an
 * Error side effect.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica

/**
 * A contact's form: the fields come from the arguments (none to create one), are checked against the
 * order's required billing fields on submit, and a valid contact is created or saved.
 */
internal abstract class BaseEditContactViewModel(
    storeConfig: StoreConfig,
    protected val router: Router,
    savedStateHandle: SavedStateHandle,
    private val metrica: Metrica,
    private val createContactUseCase: CreateContactUseCase,
    private val removeContactUseCase: RemoveContactUseCase,
    private val updateContactUseCase: UpdateContactUseCase,
    private val getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val validatePhoneUseCase: ValidatePhoneUseCase,
) : ViewModel(), StoreHost<EditContactState, EditContactSideEffect> {

    override val store = store<EditContactState, EditContactSideEffect>(
        EditContactState(
            id = savedStateHandle.get<String>("id").orEmpty(),
            firstName = savedStateHandle.get<String>("firstName").orEmpty(),
            lastName = savedStateHandle.get<String>("lastName").orEmpty(),
            email = savedStateHandle.get<String>("email").orEmpty(),
            phone = savedStateHandle.get<String>("phone").orEmpty(),
        ),
        storeConfig,
    )

    protected val currentState: EditContactState get() = store.state.value

    init {
        intent {
            // Until this call returns, requiredFields is empty, and validate finds no field in
            // error.
            val required = getCurrentRequiredFieldsUseCase.execute(Unit).billingFields
            reducer { state.copy(requiredFields = required) }
            // Validation depends on requiredFields, so it runs only after they are stored.
            if (isNeedFirstValidation()) validate()
        }
    }

    /** Whether the fields in error are shown as soon as the form opens. */
    protected open fun isNeedFirstValidation(): Boolean = true

    /**
     * isEditType is true when the contact had an id at submit, meaning an existing contact was
     * updated rather than created.
     */
    protected abstract suspend fun onUpdateSuccess(contact: Contact, isEditType: Boolean)

    /** A contact without an id is created, one with an id is saved. */
    protected open suspend fun executeContactUsecase(): ContactSubmitChangesState =
        if (currentState.id.isEmpty()) createContactUseCase.execute(currentState.toContact())
        else updateContactUseCase.execute(currentState.toContact())

    fun onFirstNameChanged(value: String) = edit(Field.NAME) { copy(firstName = value) }

    fun onLastNameChanged(value: String) = edit(Field.NAME) { copy(lastName = value) }

    fun onEmailChanged(value: String) = edit(Field.EMAIL) { copy(email = value) }

    fun onPhoneChanged(value: String) = edit(Field.PHONE) { copy(phone = value) }

    fun onSubmitClick() = intent {
        // A second tap while a request runs is dropped, and so is a submit with any field in
        // error; validate has already marked those fields for render.
        if (currentState.isLoading || validate().isNotEmpty()) return@intent
        reducer { state.copy(isLoading = true) }
        // isEditType comes from currentState's id, which nothing in this class changes during the
        // request, so it still tells an update from a create.
        finish(executeContactUsecase(), currentState.id.isNotEmpty())
    }

    fun onRemoveClick() = intent {
        // Removing needs an existing contact, so a form without an id ignores the tap, as does one
        // that is already loading.
        if (currentState.isLoading || currentState.id.isEmpty()) return@intent
        reducer { state.copy(isLoading = true) }
        // On success the Success side effect is emitted and the screen is left. isLoading stays
        // set, so further taps are ignored until the screen is gone.
        when (val result = removeContactUseCase.execute(currentState.toContact())) {
            is ContactSubmitChangesState.Success -> {
                sideEffect(EditContactSideEffect.Success)
                router.goBack()
            }
            is ContactSubmitChangesState.Error -> failed(result)
        }
    }

    override fun onBackPressed() {
        router.goBack()
    }

    /**
     * Only the edited field's error is cleared, so other errors stay visible. firstName and
     * lastName both map to NAME, so typing in either one clears the shared name error. Example:
     * invalidFields {NAME, EMAIL} followed by a new email leaves {NAME}.
     */
    private fun edit(field: Field, change: EditContactState.() -> EditContactState) = intent {
        reducer { state.change().copy(invalidFields = state.invalidFields - field) }
    }

    private suspend fun IntentContext<EditContactState, EditContactSideEffect>.finish(result: ContactSubmitChangesState, isEditType: Boolean) = when (result) {
        is ContactSubmitChangesState.Success -> {
            reducer { state.copy(isLoading = false) }
            onUpdateSuccess(result.contact, isEditType)
        }
        is ContactSubmitChangesState.Error -> failed(result)
    }

    private suspend fun IntentContext<EditContactState, EditContactSideEffect>.failed(error: ContactSubmitChangesState.Error) {
        // The failure reason goes into the logged message, and the same reason is carried by the
        // Error side effect.
        metrica.reportLogicError("Contact change refused: ${error.reason}")
        reducer { state.copy(isLoading = false) }
        sideEffect(EditContactSideEffect.Error(error.reason))
    }

    /** Marks the required fields that are empty or malformed, and returns them. */
    private suspend fun IntentContext<EditContactState, EditContactSideEffect>.validate(): Set<Field> {
        val form = currentState
        // Only required fields are checked, so an empty email passes when EMAIL is not required.
        // NAME fails only when both names are blank; email and phone fail when their use case
        // returns false. Example: required {NAME} with firstName "" and lastName "B" gives an
        // empty set.
        val invalid = form.requiredFields.filterTo(mutableSetOf()) { field ->
            when (field) {
                Field.NAME -> form.firstName.isBlank() && form.lastName.isBlank()
                Field.EMAIL -> !validateEmailUseCase.execute(form.email)
                Field.PHONE -> !validatePhoneUseCase.execute(form.phone)
            }
        }
        // The error set is replaced, not merged, so fields fixed since the last check lose their
        // mark.
        reducer { state.copy(invalidFields = invalid) }
        return invalid
    }
}
