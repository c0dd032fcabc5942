/*
 * Builds the user settings view model on real repositories and records sent metric names, auth
 * starts and successful-login callbacks in fields. The required-fields and billing-contacts
 * repositories are driven through reduce. The first test sets the order's required fields and a
 * selected contact, waits for the second row to match, and checks how its subtitle and details
 * report the contact's phone, email or errors. The second test clicks the account row and emits
 * auth events. It checks that only a saved token counts as a login and that each outcome sends its
 * own metric.
 */
package com.yandex.pay.base.presentation.usersettings

import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor
import com.yandex.pay.base.presentation.features.usersettings.SettingsText
import com.yandex.pay.base.presentation.features.usersettings.TextType
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsState
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen's rows from the order's required billing fields and the selected contact, and its sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserSettingsViewModelTest {

    /**
     * Work launched on mainImmediate runs at once on the calling thread, so the store's state
     * follows each reduce or emit without any idling.
     */
    private val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
        override val mainImmediate = Dispatchers.Unconfined
    }
    /**
     * Real repositories whose state the tests replace through reduce.
     */
    private val required = RequiredFieldsRepositoryImpl()
    private val billing = BillingContactsRepositoryImpl()
    /**
     * Names of every sent metric, in the order sent.
     */
    private val sent = mutableListOf<String>()
    /**
     * No replay and no buffer: an emit with no collector is dropped, and otherwise it suspends
     * until the collectors receive it.
     */
    private val events = MutableSharedFlow<AuthFeatureEvent>()
    /**
     * Counts startAuth calls.
     */
    private var authStarts = 0
    /**
     * Counts successful-login callbacks.
     */
    private var logins = 0
    /**
     * The router and the store config each get their own scopes, built on the same dispatchers.
     */
    private val viewModel = UserSettingsViewModel(
        FullscreenRouterImpl(DefaultCoroutineScopes(dispatchers), emptyMap()),
        DefaultStoreConfig(DefaultCoroutineScopes(dispatchers), dispatchers),
        GetRequiredFieldsFlowUseCase(dispatchers, required),
        GetSelectedBillingContactFlowUseCase(dispatchers, GetBillingContactsFlowUseCase(dispatchers, GetBillingContactsStateFlowUseCase(dispatchers, billing))),
        object : Metrica() {
            // Only the name is kept, since the tests compare names alone.
            override fun send(event: Event) {
                sent += event.name
            }

            // Errors are dropped.
            override fun sendError(rtmError: RtmError) = Unit
        },
        object : AuthFeature {
            // The flow the tests emit auth events into.
            override val authEvents = events
            override fun startAuth() {
                authStarts++
            }
        },
        object : AuthSuccessLoginProcessor {
            override fun onSuccessLogin() {
                logins++
            }
        },
    )

    /** The row once the order requires [fields] and [contact] is selected, waiting for [expected] to come. */
    private fun contactRow(expected: UserSettingsItem, fields: Set<Field>, contact: Contact, status: ValidationStatus): UserSettingsItem? {
        // Sets the required fields first, then the contacts with one selected entry; an
        // intermediate row may appear between the two and is skipped by the wait.
        required.reduce { RequiredFields(fields) }
        billing.reduce { BillingContactsState.Data(mapOf(contact.id to BillingContact(contact, status, isSelected = true))) }
        // Waits up to five seconds for the second item to equal expected. On timeout the wait just
        // returns null, so the row read below makes the assertion fail with the actual value.
        runBlocking { withTimeoutOrNull(5_000) { viewModel.store.state.first { (it as? UserSettingsState.Content)?.items?.get(1) == expected } } }
        // Index 1 is the row after the account row, i.e. the billing contact row; it is null if
        // the state is not Content.
        return (viewModel.store.state.value as? UserSettingsState.Content)?.items?.get(1)
    }

    @Test
    fun theBillingContactRowShowsWhatTheOrderRequires() {
        // An empty set means no field failed validation.
        val ok = ValidationStatus(emptySet())
        val ann = Contact(ContactId("a"), "Ann", null, "ann@example.com", "89991234567")
        val title = SettingsText.ResText(R.string.ypay_user_settings_billing_contact_title)
        // Builds the expected billing row: a fixed key and title, the given subtitle, and details
        // hidden unless they are passed.
        fun row(subtitle: SettingsText, details: SettingsText = SettingsText.Hidden) =
            UserSettingsItem.ListItem("BILLING_CONTACT_ITEM", title, subtitle, details)

        // Both fields are required and present: the phone, formatted from 89991234567 to +7 999
        // 123-45-67, is the subtitle and the email the details.
        val both = row(SettingsText.Text("+7 999 123-45-67", TextType.SECONDARY), SettingsText.Text("ann@example.com", TextType.SECONDARY))
        assertEquals(both, contactRow(both, setOf(Field.EMAIL, Field.PHONE), ann, ok))
        // Only the email required, and the contact has none: the row says so.
        val noEmail = row(SettingsText.ResText(R.string.ypay_billing_contact_email_field_in_error, TextType.NEGATIVE))
        assertEquals(noEmail, contactRow(noEmail, setOf(Field.EMAIL), ann.copy(email = null), ok))
        // A contact that failed validation shows the phone's error when both are required.
        val invalid = row(SettingsText.ResText(R.string.ypay_billing_contact_phone_field_in_error, TextType.NEGATIVE))
        // The phone's error shows even though the email is valid, and the details stay hidden.
        assertEquals(invalid, contactRow(invalid, setOf(Field.EMAIL, Field.PHONE), ann, ValidationStatus(setOf(Field.PHONE))))
        // The show metric is sent once across all three state changes.
        assertEquals(listOf("user_settings_show"), sent)
    }

    @Test
    fun theAccountRowStartsSignInAndASavedTokenIsProcessed() = runBlocking {
        viewModel.onListItemClick("ACCOUNT_ITEM")
        assertEquals(1, authStarts)

        // A saved token counts as one successful login, and the cancellation after it adds none.
        events.emit(AuthFeatureEvent.SavedToken)
        events.emit(AuthFeatureEvent.AuthCancelled)
        assertEquals(1, logins)
        // The show metric comes first, then one metric per auth outcome, in emission order.
        assertEquals(listOf("user_settings_show", "unauthorized_onboarding_success", "unauthorized_onboarding_cancelled"), sent)
    }
}
