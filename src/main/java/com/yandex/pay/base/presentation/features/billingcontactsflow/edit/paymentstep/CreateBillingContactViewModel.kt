/*
 * Drives the payment-step screen that creates or edits a billing contact. It reuses the shared
 * edit-contact flow from BaseEditContactViewModel and changes only two things: how changes are
 * submitted and what follows a success. executeContactUsecase picks the submit path from the
 * current state's owner service and id. After a successful submit, onUpdateSuccess marks the saved
 * contact as the selected billing contact, signals success to the view and closes the bottom
 * sheet.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.contacts.ContactOwnerService
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Dependencies the base class needs are forwarded to it. selectBillingContactUseCase, metrica and
 * createContactUseCase are also kept as private properties because the overrides below call them
 * directly.
 */
internal class CreateBillingContactViewModel @AssistedInject constructor(
    private val selectBillingContactUseCase: SelectBillingContactUseCase,
    @Assisted savedStateHandle: SavedStateHandle,
    storeConfig: StoreConfig,
    router: BottomSheetRouter,
    private val metrica: Metrica,
    private val createContactUseCase: CreateContactUseCase,
    removeContactUseCase: RemoveContactUseCase,
    updateContactUseCase: UpdateContactUseCase,
    getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    validateEmailUseCase: ValidateEmailUseCase,
    validatePhoneUseCase: ValidatePhoneUseCase
) : BaseEditContactViewModel(
    storeConfig = storeConfig,
    router = router,
    savedStateHandle = savedStateHandle,
    metrica = metrica,
    createContactUseCase = createContactUseCase,
    removeContactUseCase = removeContactUseCase,
    updateContactUseCase = updateContactUseCase,
    getCurrentRequiredFieldsUseCase = getCurrentRequiredFieldsUseCase,
    validateEmailUseCase = validateEmailUseCase,
    validatePhoneUseCase = validatePhoneUseCase
) {

    /**
     * Backs isNeedFirstValidation(), which the base class queries; it starts as false.
     */
    private var isNeedFirstValidation = false

    override fun isNeedFirstValidation(): Boolean = isNeedFirstValidation

    override suspend fun onUpdateSuccess(contact: Contact, isEditType: Boolean) {
        // Selection runs before the Success side effect and the back navigation, so the contact is
        // already the chosen billing contact when the screen closes; isEditType is not consulted.
        intent {
            selectBillingContactUseCase.execute(contact)
            sideEffect(EditContactSideEffect.Success)
            router.goBack()
        }
    }

    /**
     * Branches are tried in order. A pay-account owner goes through the base class's submit logic,
     * and a passport-account owner always gets a new contact created, even when the state holds an
     * id. Any other owner gets a create only when id is empty. Example: an owner that is neither
     * pay nor passport, with id "42", falls to else, logs a logic error and returns an UNKNOWN
     * error instead of throwing.
     */
    override suspend fun executeContactUsecase(): ContactSubmitChangesState = when {
        currentState.ownerService.isPayAccount() -> {
            super.executeContactUsecase()
        }
        currentState.ownerService.isPassportAccount() -> {
            createContactUseCase.execute(currentState.toContact())
        }
        currentState.id.isEmpty() -> {
            // Contact without an id is created as a new one
            createContactUseCase.execute(currentState.toContact())
        }
        else -> {
            metrica.reportLogicError("Unknown owner service ${currentState.ownerService} in billing contact")
            ContactSubmitChangesState.Error(ContactSubmitChangesState.Error.Reason.UNKNOWN)
        }
    }

    @AssistedFactory
    interface Factory :
        IViewModelFactory.ISavedStateHandleViewModelFactory<CreateBillingContactViewModel>
}
