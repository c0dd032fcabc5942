/*
 * Drives a settings screen with two list rows, one for the account and one for the billing
 * contact. It starts in Loading. Once both the required-fields flow and the selected-contact flow
 * have emitted, it switches to Content and rebuilds both rows whenever either flow emits again. A
 * click on the account row starts authentication, and the result comes back through the auth event
 * stream collected at startup. Screen show, close and auth outcomes are reported to metrica.
 */
package com.yandex.pay.base.presentation.features.usersettings

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.metrica.events.EventUnauthorizedOnboarding
import com.yandex.pay.base.metrica.events.EventUserSettings
import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.utils.phoneToUiStyle
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.strings.R
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.combine

internal class UserSettingsViewModel @AssistedInject constructor(
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase,
    private val getSelectedBillingContactFlowUseCase: GetSelectedBillingContactFlowUseCase,
    private val metrica: Metrica,
    private val authFeature: AuthFeature,
    private val authSuccessLoginProcessor: AuthSuccessLoginProcessor,
) : BaseViewModel<UserSettingsState, UserSettingsEffect>(
    initialState = UserSettingsState.Loading,
    storeConfig = storeConfig,
    router = router,
) {

    /**
     * Runs setup as soon as the view model is built, so the show-screen event and the data flows
     * start before any UI interaction.
     */
    init {
        initViewModel()
    }

    /**
     * Ids come from the rows this class builds. Any id other than the two constants falls through
     * the when and does nothing.
     */
    fun onListItemClick(itemId: String) {
        when (itemId) {
            ACCOUNT_ITEM -> processChangeAccount()
            BILLING_CONTACT_ITEM -> router.navToFlow(BillingContactsFeature::class.java)
        }
    }

    /**
     * Sends the close metric before the base back handling runs.
     */
    override fun onBackPressed() {
        metrica.send(EventUserSettings.CloseScreen)
        super.onBackPressed()
    }

    /**
     * The auth event subscription is started before the combine, whose collect suspends this block
     * for as long as the flows keep emitting.
     */
    private fun initViewModel() = intent {
        metrica.send(EventUserSettings.ShowScreen)
        collectAuthEvents()

        // Combine emits only after each source has produced a value, then pairs every new value
        // with the latest from the other. For example, a new contact selection rebuilds the list
        // using the last required fields.
        combine(
            execute(getRequiredFieldsFlowUseCase),
            execute(getSelectedBillingContactFlowUseCase),
        ) { requiredFields, selectedBillingContact ->
            val items = listOf(
                createAccountItem(),
                createBillingContactItem(
                    requiredFields = requiredFields,
                    selectedContact = selectedBillingContact
                )
            )

            // Each emission replaces the whole state, so the account row is recreated every time
            // even though it never changes.
            UserSettingsState.Content(items = items)
        }.collect { content -> reducer { content } }
    }

    private fun createAccountItem(): UserSettingsItem {
        return UserSettingsItem.ListItem(
            id = ACCOUNT_ITEM,
            title = SettingsText.ResText(R.string.ypay_user_settings_account_title),
            subtitle = SettingsText.ResText(
                textRes = R.string.ypay_user_settings_account_subtitle,
                type = TextType.SECONDARY
            ),
        )
    }

    /**
     * Builds the billing row from which of EMAIL and PHONE the order requires and the contact's
     * validation status. If neither field is required, the row keeps only its title.
     */
    private fun createBillingContactItem(
        requiredFields: RequiredFields,
        selectedContact: BillingContact?,
    ): UserSettingsItem {
        // With no selected contact, the row shows just its title regardless of which fields are
        // required.
        if (selectedContact == null) {
            return UserSettingsItem.ListItem(
                id = BILLING_CONTACT_ITEM,
                title = SettingsText.ResText(R.string.ypay_user_settings_billing_contact_title),
            )
        }

        var item = UserSettingsItem.ListItem(
            id = BILLING_CONTACT_ITEM,
            title = SettingsText.ResText(R.string.ypay_user_settings_billing_contact_title),
        )
        // When both fields are required, an invalid contact shows the phone error text, not the
        // email one.
        if (Field.EMAIL in requiredFields.billingFields && Field.PHONE in requiredFields.billingFields) {
            if (selectedContact.validationStatus.isError()) {
                item = item.copy(
                    subtitle = SettingsText.ResText(
                        textRes = R.string.ypay_billing_contact_phone_field_in_error,
                        type = TextType.NEGATIVE,
                    )
                )
            } else {
                // A valid contact puts the formatted phone in the subtitle and the email in
                // details. A missing value is Hidden rather than shown as an error.
                item = item.copy(
                    subtitle = selectedContact.phone?.let {
                        SettingsText.Text(text = it.phoneToUiStyle(), type = TextType.SECONDARY)
                    } ?: SettingsText.Hidden,
                    details = selectedContact.email?.let {
                        SettingsText.Text(text = it, type = TextType.SECONDARY)
                    } ?: SettingsText.Hidden,
                )
            }
        } else if (Field.EMAIL in requiredFields.billingFields && Field.PHONE !in requiredFields.billingFields) {
            // When only email is required, a validation error and a null email both show the same
            // negative email error subtitle.
            if (selectedContact.validationStatus.isError()) {
                item = item.copy(
                    subtitle = SettingsText.ResText(
                        textRes = R.string.ypay_billing_contact_email_field_in_error,
                        type = TextType.NEGATIVE,
                    )
                )
            } else {
                item = item.copy(
                    subtitle = selectedContact.email?.let {
                        SettingsText.Text(text = it, type = TextType.SECONDARY)
                    } ?: SettingsText.ResText(
                        textRes = R.string.ypay_billing_contact_email_field_in_error,
                        type = TextType.NEGATIVE,
                    )
                )
            }
        } else if (Field.EMAIL !in requiredFields.billingFields && Field.PHONE in requiredFields.billingFields) {
            // When only phone is required, an error status or a null phone both lead to the
            // negative phone error subtitle.
            if (selectedContact.validationStatus.isError()) {
                item = item.copy(
                    subtitle = SettingsText.ResText(
                        textRes = R.string.ypay_billing_contact_phone_field_in_error,
                        type = TextType.NEGATIVE,
                    )
                )
            } else {
                item = item.copy(
                    subtitle = selectedContact.phone?.let {
                        SettingsText.Text(text = it.phoneToUiStyle(), type = TextType.SECONDARY)
                    } ?: SettingsText.ResText(
                        textRes = R.string.ypay_billing_contact_phone_field_in_error,
                        type = TextType.NEGATIVE,
                    )
                )
            }
        }
        return item
    }

    /**
     * The auth outcome is not returned here. It arrives later as SavedToken or AuthCancelled on
     * authEvents.
     */
    private fun processChangeAccount() {
        authFeature.startAuth()
    }

    private fun collectAuthEvents() = intent {
        // Only SavedToken and AuthCancelled trigger work. ClearedToken, GotUid and any other event
        // are ignored.
        authFeature.authEvents.collect { event ->
            when (event) {
                is AuthFeatureEvent.ClearedToken -> {}
                is AuthFeatureEvent.SavedToken -> processSuccessAuth()
                is AuthFeatureEvent.GotUid -> {}
                is AuthFeatureEvent.AuthCancelled -> {
                    metrica.send(EventUnauthorizedOnboarding.Cancelled)
                }
                else -> {}
            }
        }
    }

    /**
     * Hands the successful login to the processor first, then records the success metric.
     */
    private fun processSuccessAuth() {
        authSuccessLoginProcessor.onSuccessLogin()
        metrica.send(EventUnauthorizedOnboarding.Success)
    }

    /**
     * Assisted factory that creates the view model without extra arguments. Dagger supplies every
     * constructor dependency.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<UserSettingsViewModel>

    /**
     * These ids tie the built rows to onListItemClick, so renaming one means both places must keep
     * matching.
     */
    private companion object {
        const val ACCOUNT_ITEM = "ACCOUNT_ITEM"
        const val BILLING_CONTACT_ITEM = "BILLING_CONTACT_ITEM"
    }
}
