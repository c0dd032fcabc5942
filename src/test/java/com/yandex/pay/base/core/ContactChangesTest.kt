/*
 * Creates, edits and removes a contact through use cases that each call the local PaymentBackend
 * and then update a shared ContactsRepositoryImpl. After every step the test compares two sources:
 * the backend's list read with GetContactsUseCase, and the repository's content read through kept.
 * A further edit of a removed contact checks the error path. The second test selects a billing
 * contact using only in-memory repositories and checks both the selection flags and the saved
 * setting.
 */
package com.yandex.pay.base.core

import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.MapContactChangesErrorUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl
import com.yandex.pay.base.network.converters.UserContactConverter
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase
import com.yandex.pay.base.network.usecases.contact.BackendMapContactChangesErrorUseCase
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase
import com.yandex.pay.core.network.models.contacts.ContactId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase as NetworkCreate
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase as NetworkDelete
import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase as NetworkUpdate

/** A contact's creation, change and removal on the stand-in backend, as the contact list then reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactChangesTest {

    private val backend = PaymentBackend().start()
    private val session = StandInSession(backend)
    /**
     * One repository is shared by create, update and remove, so each step starts from what the
     * previous one left.
     */
    private val contacts = ContactsRepositoryImpl()
    /**
     * The error mapper chain is shared, so all three use cases turn backend failures into the same
     * reasons.
     */
    private val errors = MapContactChangesErrorUseCase(MapRemoteContactChangesErrorUseCase(BackendMapContactChangesErrorUseCase()))
    private val converter = UserContactConverter()
    private val create = CreateContactUseCase(
        session.dispatchers, contacts, NetworkCreate(BackendCreateContactUseCase(session.dispatchers, converter, session.pay)), errors, session.metrica,
    )
    private val update = UpdateContactUseCase(
        session.dispatchers, NetworkUpdate(BackendUpdateContactUseCase(session.dispatchers, converter, session.pay)), contacts, errors, session.metrica,
    )
    private val remove = RemoveContactUseCase(
        session.dispatchers, NetworkDelete(BackendDeleteContactUseCase(session.dispatchers, session.pay)), contacts, errors, session.metrica,
    )
    /**
     * The list reads the backend directly, not the repository, so both sides are checked on their
     * own.
     */
    private val list = GetContactsUseCase(BackendGetContactsUseCase(session.dispatchers, UserContactConverter(), session.pay))

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("ypay.backend.url")
    }

    /**
     * Fails with a cast error if the repository is not in its Data state, and returns the map's
     * values in map order.
     */
    private fun kept() = (contacts.stateFlow.value as ContactsState.Data).value.values.toList()

    @Test
    fun aContactIsCreatedEditedAndRemovedOnTheBackendAndInTheUsersContacts() = runBlocking {
        // The contact is sent with an empty id; the success result carries the id the backend
        // gives it, checked as non-empty next.
        val created = (create.execute(Contact(ContactId(""), "Ann", null, "ann@example.com", null)) as ContactSubmitChangesState.Success).contact
        assertTrue(created.id.value.isNotEmpty())
        assertEquals(listOf(created), list.execute(Unit).getOrThrow())
        assertEquals(listOf(created), kept())

        // copy keeps the backend id, so the update targets the created contact.
        val edited = created.copy(phone = "+79991234567")
        assertEquals(ContactSubmitChangesState.Success(edited), update.execute(edited))
        assertEquals(listOf(edited), list.execute(Unit).getOrThrow())
        assertEquals(listOf(edited), kept())

        // Removal reports success with the removed contact itself.
        assertEquals(ContactSubmitChangesState.Success(edited), remove.execute(edited))
        assertEquals(emptyList<Contact>(), list.execute(Unit).getOrThrow())
        assertEquals(emptyList<Contact>(), kept())

        // A contact that is gone can't be edited: the failure is reported, the user's contacts stay as they are.
        assertEquals(ContactSubmitChangesState.Error(ContactSubmitChangesState.Error.Reason.NOT_FOUND), update.execute(edited))
        // The failed update leaves the repository's list empty.
        assertEquals(emptyList<Contact>(), kept())
        // The failure is also recorded on the session with this message.
        assertTrue(session.errors.any { it.message == "Contact change failed" })
    }

    @Test
    fun aSelectedBillingContactIsTheOnlySelectedOneAndTheUsersSetting() = runBlocking {
        val a = Contact(ContactId("a"), "Ann", null, null, null)
        val b = Contact(ContactId("b"), "Bob", null, null, null)
        // A status with an empty set stands for a contact that passed validation.
        val ok = ValidationStatus(emptySet())
        val billing = BillingContactsRepositoryImpl().apply {
            // The repository starts with a selected and b not selected.
            reduce { BillingContactsState.Data(mapOf(a.id to BillingContact(a, ok, true), b.id to BillingContact(b, ok, false))) }
        }
        val settings = UserSettingsRepositoryImpl().apply {
            // The settings start with a's id as the billing contact id.
            reduce { UserSettingsState.Initial(UserSettings(null, null, null, a.id, true)) }
        }
        // Selecting b should move the flag and write b's id to the settings.
        SelectBillingContactUseCase(session.dispatchers, billing, UpdateBillingIdSettingsUseCase(session.dispatchers, settings)).execute(b)

        // Only b keeps the selected flag after the change.
        assertEquals(
            BillingContactsState.Data(mapOf(a.id to BillingContact(a, ok, false), b.id to BillingContact(b, ok, true))),
            billing.stateFlow.value,
        )
        // Updated is what the settings middleware saves to the backend.
        assertEquals(UserSettingsState.Updated(UserSettings(null, null, null, b.id, true)), settings.stateFlow.value)
    }
}
