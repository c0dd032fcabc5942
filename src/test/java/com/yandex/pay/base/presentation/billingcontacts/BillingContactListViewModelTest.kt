/*
 * Drives BillingContactListViewModel over a real BillingContactsRepositoryImpl that the test fills
 * directly, and a router whose navToLocal and goBack only record calls. Rows are read by waiting
 * on the store for a Content state that passes a check, so the view model's asynchronous updates
 * are awaited rather than timed. Picking a row changes only the list's UI state;
 * onSelectionComplete then writes the pick to the repository and the settings and goes back.
 */
package com.yandex.pay.base.presentation.billingcontacts

import android.os.Bundle
import androidx.navigation.NavOptions
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactUiState
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The billing contact list: its rows, picking and selecting a contact, and the contact form it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingContactListViewModelTest {

    /**
     * Immediate main dispatching is replaced by Unconfined, so work aimed at the main thread runs
     * in the calling thread.
     */
    private val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
        override val mainImmediate = Dispatchers.Unconfined
    }
    private val billingContacts = BillingContactsRepositoryImpl()
    /**
     * Settings start Initial; the first test waits for them to become Updated with the chosen
     * contact's id.
     */
    private val settings = UserSettingsRepositoryImpl().apply {
        reduce { UserSettingsState.Initial(UserSettings(null, null, null, null, true)) }
    }
    /**
     * Each local navigation as route and arguments, in order.
     */
    private val opened = mutableListOf<Pair<Int, Bundle?>>()
    private var wentBack = 0
    /**
     * Every other router call is delegated to a FullscreenRouterImpl.
     */
    private val router = object : FullscreenRouter by FullscreenRouterImpl(DefaultCoroutineScopes(dispatchers), emptyMap()) {
        override fun navToLocal(route: Int, arguments: Bundle?, options: NavOptions?) {
            opened += route to arguments
        }

        override fun goBack() {
            wentBack++
        }
    }
    private val list = BillingContactListViewModel(
        DefaultStoreConfig(DefaultCoroutineScopes(dispatchers), dispatchers),
        router,
        GetBillingContactsFlowUseCase(dispatchers, GetBillingContactsStateFlowUseCase(dispatchers, billingContacts)),
        IsBillingContactMutableUseCase(dispatchers, GetOwnerServiceUseCase(dispatchers)),
        SelectBillingContactUseCase(dispatchers, billingContacts, UpdateBillingIdSettingsUseCase(dispatchers, settings)),
    )

    private val ann = Contact(ContactId("c1"), "Ann", "Lee", "ann@example.com", null)
    private val bob = Contact(ContactId("c2"), "Bob", null, null, "+79990000000")

    /**
     * Replaces the repository state with the given contacts in order, marking only the one whose
     * id equals selected; with null, none is selected.
     */
    private fun load(selected: ContactId?, contacts: List<Contact> = listOf(ann, bob)) = billingContacts.reduce {
        BillingContactsState.Data(
            contacts.associate { it.id to BillingContact(it, ValidationStatus(emptySet()), isSelected = it.id == selected) },
        )
    }

    /**
     * Blocks for up to five seconds until the store holds a Content state passing test, then
     * returns it; a timeout fails the test.
     */
    private fun content(test: (BillingContactUiState.Content) -> Boolean) = runBlocking {
        withTimeout(5_000) { list.store.state.first { it is BillingContactUiState.Content && test(it) } as BillingContactUiState.Content }
    }

    /**
     * Inside this extension, billingContacts is the Content's rows, not the repository field,
     * because the extension receiver is the nearer implicit receiver.
     */
    private fun BillingContactUiState.Content.picked() = billingContacts.filter { it.isSelected }.map { it.contact.id }

    @Test
    fun theListShowsLoadersUntilTheContactsComeAndCompletingSelectsThePickedOne() {
        // Before any contacts are loaded, the list shows ShimmerContent(0).
        runBlocking { withTimeout(5_000) { list.store.state.first { it == BillingContactUiState.ShimmerContent(0) } } }
        load(selected = ann.id)
        val first = content { true }
        assertEquals(listOf(ann, bob), first.billingContacts.map { it.contact.value })
        // Row order follows the loaded list, and the picked row starts as the repository's
        // selected contact.
        assertEquals(listOf(ann.id), first.picked())

        // Clicking Bob's row moves the pick to him.
        first.billingContacts[1].onClick()
        content { it.picked() == listOf(bob.id) }
        // Picking alone changes nothing: the billing contact is chosen when the selection is complete.
        assertEquals(ann.id, (billingContacts.stateFlow.value as BillingContactsState.Data).value.values.single { it.isSelected }.id)
        // A reload of the contacts keeps the pick.
        load(selected = ann.id, contacts = listOf(ann.copy(lastName = "Park"), bob))
        assertEquals(listOf(bob.id), content { it.billingContacts[0].contact.value.lastName == "Park" }.picked())

        // Completing the selection writes the pick: Bob becomes the only selected contact, his id
        // goes to the settings, and the router goes back once.
        list.onSelectionComplete()
        // The settings update runs asynchronously, so the test waits for Updated before checking.
        runBlocking { withTimeout(5_000) { settings.stateFlow.first { it is UserSettingsState.Updated } } }
        assertEquals(listOf(bob.id), (billingContacts.stateFlow.value as BillingContactsState.Data).value.values.filter { it.isSelected }.map { it.id })
        assertEquals(bob.id, (settings.stateFlow.value as UserSettingsState.Updated).value.billingContactId)
        assertEquals(1, wentBack)
    }

    @Test
    fun aPayAccountsContactOpensItsFilledFormAndTheAddEntryAnEmptyOne() {
        // No contact is selected, so nothing is picked.
        load(selected = null)
        val rows = content { true }.billingContacts
        assertEquals(emptyList<ContactId>(), content { true }.picked())

        // Ann's row offers an edit action; both it and the add entry open the edit fragment.
        rows[0].onEditClick!!.invoke()
        list.onAddContactClick()

        assertEquals(listOf(R.id.ypay_edit_billing_contact_fragment, R.id.ypay_edit_billing_contact_fragment), opened.map { it.first })
        val form = opened[0].second!!
        // The edit action passes the contact's fields as strings, with a null phone because Ann
        // has none.
        assertEquals(listOf("c1", "Ann", "Lee", "ann@example.com", null), listOf("id", "firstName", "lastName", "email", "phone").map(form::getString))
        // The add entry passes no arguments, so the form opens empty.
        assertNull(opened[1].second)
    }
}
