/*
 * Specialises the contact form for the fullscreen flow. All state handling comes from
 * BaseEditContactViewModel, which receives a FullscreenRouter as its router. A successful create
 * or update only emits Success and goes back, whatever isEditType is. Dagger builds the view model
 * with assisted injection: the SavedStateHandle comes from the caller and every other dependency
 * from the graph.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * A contact's form opened from the contact list in the user's settings (a fullscreen screen): a
 * created or saved contact only goes back to the list, nothing is selected.
 */
internal class EditContactViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    @Assisted savedStateHandle: SavedStateHandle,
    metrica: Metrica,
    createContactUseCase: CreateContactUseCase,
    removeContactUseCase: RemoveContactUseCase,
    updateContactUseCase: UpdateContactUseCase,
    getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    validateEmailUseCase: ValidateEmailUseCase,
    validatePhoneUseCase: ValidatePhoneUseCase,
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
     * Starts its own intent, since this override gets no IntentContext from finish. It emits
     * Success first and only then leaves the screen through the fullscreen router.
     */
    override suspend fun onUpdateSuccess(contact: Contact, isEditType: Boolean) {
        intent {
            sideEffect(EditContactSideEffect.Success)
            router.goBack()
        }
    }

    /**
     * EditContactViewModel_Factory_Impl implements this factory. Its create takes the
     * SavedStateHandle, the one constructor argument that does not come from the graph.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<EditContactViewModel>
}
