/*
 * Runs CreateBillingContactViewModel against the PaymentBackend started per test instance, with
 * real create, update and remove use cases over session.pay and required fields set to EMAIL and
 * PHONE. Each form takes its starting values from a SavedStateHandle: none for a new contact, or
 * an id and fields to edit an existing one. Tests drive the form with change and submit calls and
 * wait on the store's state or side effects. They then check the backend's contacts, the settings
 * and how often the router went back.
 */
package com.yandex.pay.base.presentation.billingcontacts

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.MapContactChangesErrorUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl
import com.yandex.pay.base.network.converters.UserContactConverter
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase
import com.yandex.pay.base.network.usecases.contact.BackendMapContactChangesErrorUseCase
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactState
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase as NetworkCreate
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase as NetworkDelete
import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase as NetworkUpdate

/** The billing contact's form on the payment step: its validation, and what a valid contact becomes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditContactViewModelTest {

    /**
     * A new backend per test instance, stopped in tearDown.
     */
    private val backend = PaymentBackend().start()
    private val session = StandInSession(backend)
    private val dispatchers = session.dispatchers
    /**
     * Passed to the create, remove and update use cases.
     */
    private val contacts = ContactsRepositoryImpl()
    /**
     * Settings start Initial; a created contact's id is expected here as the billing id once it is
     * selected.
     */
    private val settings = UserSettingsRepositoryImpl().apply {
        reduce { UserSettingsState.Initial(UserSettings(null, null, null, null, true)) }
    }
    /**
     * Both email and phone are required, so a contact lacking either is refused on submit.
     */
    private val required = RequiredFieldsRepositoryImpl().apply { reduce { RequiredFields(setOf(Field.EMAIL, Field.PHONE)) } }
    /**
     * One error mapper shared by the three use cases; the edit test expects a deleted contact's
     * save to come back as NOT_FOUND.
     */
    private val errors = MapContactChangesErrorUseCase(MapRemoteContactChangesErrorUseCase(BackendMapContactChangesErrorUseCase()))
    /**
     * Counts goBack calls, the only router call the tests observe.
     */
    private var closed = 0
    /**
     * Every other router call does nothing.
     */
    private val router = object : BottomSheetRouter {
        override fun openBottomSheetWith(graphId: Int, args: Map<String, com.yandex.pay.core.navigation.arguments.NavigationArg<*>>) = Unit
        override fun closeBottomSheet() = Unit
        override fun closeBottomSheetWithResult(result: BottomSheetResult) = Unit
        override fun restartFlow(cls: Class<out com.yandex.pay.core.navigation.FeaturesGraph>) = Unit
        override fun navToFlow(featureClass: Class<out com.yandex.pay.core.navigation.FeaturesGraph>, args: Map<String, com.yandex.pay.core.navigation.arguments.NavigationArg<*>>, navOptions: androidx.navigation.NavOptions?) = Unit
        override fun navToLocal(destinationKey: Int, arguments: android.os.Bundle?, options: androidx.navigation.NavOptions?) = Unit
        override fun goBack() {
            closed++
        }
    }

    /**
     * Builds a form whose saved state holds the given pairs. The billing contacts repository given
     * to the select use case is fresh for each form, and only the settings are checked afterwards.
     */
    private fun form(vararg args: Pair<String, String>) = CreateBillingContactViewModel(
        SelectBillingContactUseCase(dispatchers, BillingContactsRepositoryImpl(), UpdateBillingIdSettingsUseCase(dispatchers, settings)),
        SavedStateHandle(mapOf(*args)),
        DefaultStoreConfig(DefaultCoroutineScopes(dispatchers), dispatchers),
        router,
        session.metrica,
        CreateContactUseCase(dispatchers, contacts, NetworkCreate(BackendCreateContactUseCase(dispatchers, UserContactConverter(), session.pay)), errors, session.metrica),
        RemoveContactUseCase(dispatchers, NetworkDelete(BackendDeleteContactUseCase(dispatchers, session.pay)), contacts, errors, session.metrica),
        UpdateContactUseCase(dispatchers, NetworkUpdate(BackendUpdateContactUseCase(dispatchers, UserContactConverter(), session.pay)), contacts, errors, session.metrica),
        GetCurrentRequiredFieldsUseCase(dispatchers, GetRequiredFieldsFlowUseCase(dispatchers, required)),
        ValidateEmailUseCase(dispatchers),
        ValidatePhoneUseCase(dispatchers),
    )

    /**
     * Waits up to five seconds for a state passing test and returns it.
     */
    private fun CreateBillingContactViewModel.await(test: (EditContactState) -> Boolean) =
        runBlocking { withTimeout(5_000) { store.state.first(test) } }

    /**
     * Reads the backend's contacts through the get-contacts use case, so they come back as Contact
     * models.
     */
    private fun backendContacts() = runBlocking {
        GetContactsUseCase(BackendGetContactsUseCase(dispatchers, UserContactConverter(), session.pay)).execute(Unit).getOrThrow()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("ypay.backend.url")
    }

    @Test
    fun aContactWithMissingOrMalformedRequiredFieldsIsNotSavedAndAValidOneIsCreatedAndSelected() {
        val form = form()
        // Required fields arrive asynchronously from the repository; waiting for them makes the
        // submit below validate against both.
        form.await { it.requiredFields == setOf(Field.EMAIL, Field.PHONE) }
        // The payment step's form shows no errors before the first submit.
        assertEquals(emptySet<Field>(), form.store.state.value.invalidFields)

        // A malformed email, with no phone given at all.
        form.onEmailChanged("ann@")
        form.onSubmitClick()
        // Submitting marks both fields invalid and saves nothing.
        form.await { it.invalidFields == setOf(Field.EMAIL, Field.PHONE) }
        // Typing in a field clears its error alone.
        form.onPhoneChanged("+79991234567")
        form.await { it.invalidFields == setOf(Field.EMAIL) }
        // Neither invalid submit reached the backend.
        assertEquals(emptyList<Contact>(), backendContacts())

        form.onEmailChanged("ann@example.com")
        // With both fields valid, the submit succeeds.
        form.onSubmitClick()
        assertEquals(EditContactSideEffect.Success, runBlocking { withTimeout(5_000) { form.store.sideEffect.first() } })
        val created = backendContacts().single()
        // Fields left untouched stay null in the created contact.
        assertEquals(Contact(created.id, null, null, "ann@example.com", "+79991234567"), created)
        // Selecting the new contact stored its id as the billing contact id, the fourth settings
        // value, and moved the settings to Updated.
        assertEquals(UserSettingsState.Updated(UserSettings(null, null, null, created.id, true)), settings.stateFlow.value)
        // After success the form went back exactly once.
        assertEquals(1, closed)
    }

    @Test
    fun anEditedContactIsSavedAndARefusedSaveKeepsTheFormOpen() {
        // A contact created straight on the backend, for the form to edit.
        val kept = runBlocking { session.pay.createContact(ContactDto(email = "bob@example.com", phone = "+79990000000")).getOrThrow() }
        // Passing the id makes the form edit this contact instead of creating one.
        val form = form("id" to kept.id!!, "email" to "bob@example.com", "phone" to "+79990000000")
        // Waits for the required fields to load before submitting.
        form.await { it.requiredFields.isNotEmpty() }
        form.onPhoneChanged("+79991111111")
        form.onSubmitClick()
        assertEquals(EditContactSideEffect.Success, runBlocking { withTimeout(5_000) { form.store.sideEffect.first() } })
        // The update kept the id and changed only the phone.
        assertEquals(Contact(ContactId(kept.id!!), null, null, "bob@example.com", "+79991111111"), backendContacts().single())

        // Deleting the contact behind the form makes the next save fail.
        runBlocking { session.pay.deleteContact(kept.id!!).getOrThrow() }
        form.onSubmitClick()
        // Saving a contact that no longer exists ends with a NOT_FOUND error effect.
        assertEquals(
            EditContactSideEffect.Error(ContactSubmitChangesState.Error.Reason.NOT_FOUND),
            runBlocking { withTimeout(5_000) { form.store.sideEffect.first() } },
        )
        // The loading flag is cleared after the failure, so the form can be used again.
        assertEquals(false, form.store.state.value.isLoading)
        // A refused save does not go back; the count is still the one from the first save.
        assertEquals(1, closed)
    }
}
