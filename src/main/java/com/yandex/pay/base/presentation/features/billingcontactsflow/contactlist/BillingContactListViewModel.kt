/*
 * Lists the user's billing contacts and tracks which one the user picks. The contacts flow drives
 * the state: null shows loader rows, and a map of contacts shows rows with the current pick
 * carried over. A click changes only the pick in the state; completing stores the pick through the
 * select use case and goes back, and the add and edit entries open the contact form.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import androidx.core.os.bundleOf
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterContract
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.contacts.ContactId
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The user's billing contacts: a tap picks one (the selected one is picked at first), completing
 * the selection makes the picked one the billing contact and goes back. A contact that may be
 * changed offers its form; the add entry opens an empty one.
 */
internal class BillingContactListViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase,
    private val isBillingContactMutableUseCase: IsBillingContactMutableUseCase,
    private val selectBillingContactUseCase: SelectBillingContactUseCase,
) : BaseViewModel<BillingContactUiState, BillingContactSideEffect>(BillingContactUiState.Idle, storeConfig, router) {

    init {
        intent {
            getBillingContactsFlowUseCase.execute().collect { contacts ->
                if (contacts == null) {
                    reducer {
                        // The loader rows match the number of contacts already shown, or zero on
                        // the first load; any pick held in Content is lost at this point.
                        BillingContactUiState.ShimmerContent((state as? BillingContactUiState.Content)?.billingContacts?.size ?: 0)
                    }
                    return@collect
                }
                // Mutability is worked out for each contact before the reducer runs, keyed by the
                // same ids that the rows later look up.
                val mutable = contacts.values.associate { it.id to isBillingContactMutableUseCase.execute(it.value) }
                reducer {
                    val picked = (state as? BillingContactUiState.Content)?.billingContacts?.find { it.isSelected }?.contact?.id
                    // The user's pick survives an update if its id is still present; otherwise the
                    // contact flagged as selected in the data is picked. For example, if the user
                    // picked B over the flagged A, a new list with A and B keeps B, one without B
                    // picks A, and one with neither picks nothing.
                    val pickedId = picked?.takeIf { it in contacts } ?: contacts.values.find { it.isSelected }?.id
                    BillingContactUiState.Content(contacts.values.map { it.toItem(pickedId, mutable.getValue(it.id)) })
                }
            }
        }
    }

    fun onContactClick(contact: BillingContact) = intent {
        reducer {
            // Clicks made before the contacts load change nothing.
            val content = state as? BillingContactUiState.Content ?: return@reducer state
            content.copy(billingContacts = content.billingContacts.map { it.copy(isSelected = it.contact.id == contact.id) })
        }
    }

    /**
     * Goes back even when nothing is picked, and in that case stores no selection.
     */
    fun onSelectionComplete() = intent {
        (state as? BillingContactUiState.Content)?.billingContacts?.find { it.isSelected }?.let {
            selectBillingContactUseCase.execute(it.contact.value)
        }
        router.goBack()
    }

    fun onAddContactClick() = openContactForm(null)

    /**
     * Without a contact the form gets no arguments and opens empty; with one, the form gets the
     * contact's fields under these keys and must read them under the same names.
     */
    private fun openContactForm(contact: Contact?) {
        val arguments = contact?.let {
            bundleOf("id" to it.id.value, "firstName" to it.firstName, "lastName" to it.lastName, "email" to it.email, "phone" to it.phone)
        }
        router.navToLocal(R.id.ypay_edit_billing_contact_fragment, arguments, null)
    }

    /**
     * A null pickedId marks no row, and a contact that may not be changed gets no edit action.
     */
    private fun BillingContact.toItem(pickedId: ContactId?, isMutable: Boolean) = BillingContactAdapterContract.ContactItem(
        contact = this,
        isSelected = id == pickedId,
        onClick = { onContactClick(this) },
        onEditClick = if (isMutable) ({ openContactForm(value) }) else null,
    )

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<BillingContactListViewModel>
}
