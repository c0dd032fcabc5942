/*
 * Types a card into AddCardViewModel, then hands the NewCard it emits to AddCardViewModelGraph,
 * which binds it through a CardBindingInteractor wired to the PaymentBackend started for the test
 * instance. A BottomSheetNavigator that only records appends every sheet command to sheetCommands,
 * and a collector appends the form's side effects to effects, so the tests assert on the recorded
 * sequence rather than on real screens. The interactor, the cards repository and the sheet router
 * are shared by the form and the graph. typeCard has to run before startAddCard because the card
 * is read from the StartAddCard effect, and await idles the main looper while polling for results
 * that arrive asynchronously.
 */
package com.yandex.pay.base.presentation.addcard

import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import android.content.Context
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.ValidationStatus as ContactValidation
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl
import com.yandex.pay.base.network.converters.AuthMethodConverter
import com.yandex.pay.base.network.converters.BankLogosConverter
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.base.network.converters.CardNetworkConverter
import com.yandex.pay.base.network.converters.UserCardConverter
import com.yandex.pay.base.network.converters.YaBankConverter
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.SecurityCodeTypeStringFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateNonEmptyValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.screen.AddCardScreen
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.MerchantUrl
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.tools.NetworkDrawableLoader
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A card typed into the add-card form, bound on the stand-in backend and synced, as the add-card
 * sheet joins its form, graph view model and interactor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddCardFlowTest {

    /**
     * JUnit builds a new instance of the class for each test method, so every test gets a freshly
     * started backend, which tearDown stops.
     */
    private val backend = PaymentBackend().start()
    /**
     * The session supplies the dispatchers, clients, trustEnvironment and metrica that the
     * with(session) block below draws on.
     */
    private val session = StandInSession(backend)
    private val dispatchers = session.dispatchers
    private val context = RuntimeEnvironment.getApplication()
    /**
     * With Dispatchers.Unconfined the form's intents run at once in the calling thread, which lets
     * typeCard read the new state on the line after each call.
     */
    private val config = object : StoreConfig { override val intentContext = Dispatchers.Unconfined }
    /**
     * Written by AddCardUseCase inside the interactor and read by the form's GetCardsUseCase; the
     * tests look at its stateFlow to see whether a synced card arrived (Data with one card) or
     * nothing did (still Initial).
     */
    private val cards = UserCardsRepositoryImpl()
    /**
     * One checker is passed to the validation, image, formatter and security-code facades, so they
     * all match the number against the same pattern dictionary.
     */
    private val checker = CardNetworkWithPatternChecker(CardNetworkPatternDictionary())
    /**
     * Among the objects built here, only the sync use case receives this config.
     */
    private val baseConfig = BaseConfig(MerchantData(MerchantId("m"), MerchantName("Shop"), MerchantUrl("https://shop.example")), Environment.SANDBOX)

    /**
     * One interactor goes to both the form and the graph: await polls its cardBindingState, and
     * the failure test expects the form to react to a binding started from the graph, the two
     * sharing only this interactor and the sheet router.
     */
    private val interactor = with(session) {
        CardBindingInteractor(
            dispatchers,
            EncryptCardDataUseCase(BackendEncryptCardDataUseCase(context, trustEnvironment, dispatchers)),
            NewCardBindingUseCase(BackendNewCardBindingUseCase(dispatchers, trust, auth, trustEnvironment)),
            VerifyCardBindingUseCase(
                BackendVerifyCardBindingUseCase(
                    dispatchers, mobilePayment, auth,
                    RequestUserDetailsUseCase(BackendGetUserDetailsUseCase(dispatchers, pay, NetworkDrawableLoader(context, dispatchers))), trustEnvironment,
                ),
            ),
            CheckCardBindingUseCase(BackendCheckCardBindingUseCase(dispatchers, trust, auth, trustEnvironment, metrica)),
            SyncCardUseCase(
                BackendSyncCardUseCase(
                    dispatchers, pay, UserCardConverter(),
                    CardConverter(AuthMethodConverter(), CardNetworkConverter(), YaBankConverter()), BankLogosConverter(), baseConfig,
                ),
            ),
            AddCardUseCase(dispatchers, cards, DefaultUserPaymentMethodRepository()),
            metrica,
        )
    }

    /**
     * Every command the router hands to the navigator, in arrival order; tests compare the whole
     * list or look at its last entry.
     */
    private val sheetCommands = mutableListOf<BottomSheetCommand>()
    /**
     * The navigator is set as soon as the router is built, and it only records commands, so no
     * screen is shown.
     */
    private val sheetRouter = BottomSheetRouterImpl(DefaultCoroutineScopes(dispatchers), emptyMap()).apply {
        setNavigator(object : BottomSheetNavigator {
            override fun applyCommand(command: BottomSheetCommand) {
                sheetCommands += command
            }
        })
    }
    /**
     * Filled by the collector started in addCardForm and shared by every form a test creates.
     */
    private val effects = mutableListOf<AddCardSideEffect>()

    @After
    fun tearDown() {
        backend.stop()
        // System properties outlive the test instance, so the URL property is cleared before the
        // next test builds its own backend.
        System.clearProperty("ypay.backend.url")
    }

    /**
     * Builds the form with the full validator chain and the shared checker, then starts a
     * collector on MainScope with Dispatchers.Unconfined that appends each side effect to effects
     * as soon as it is emitted; the collector is started before the form is returned, so effects
     * raised while typing are already caught.
     */
    private fun addCardForm() = AddCardViewModel(
        config, sheetRouter, interactor,
        ValidationFacade(checker, NumberLengthValidator(), LuhnValidator(), ExpiryDateNonEmptyValidator(), ExpiryDateValidator(), CvvLengthValidator()),
        NetworkImageFacade(checker), CardNumberFormatter(checker), ExpirationDateFormatter(), ExpirationDateParser(),
        GetCardsUseCase(dispatchers, GetCardsStateUseCase(dispatchers, cards)), FeaturesFactoriesHolder(emptyMap()),
        PopupNfcHintCache(context.getSharedPreferences("addcard", Context.MODE_PRIVATE)), session.metrica,
        SecurityCodeTypeStringFacade(checker),
    ).also { form -> MainScope().launch(Dispatchers.Unconfined) { form.store.sideEffect.collect { effects += it } } }

    /** The user types the number, goes on, types the date and the code, and adds the card; the card that goes out. */
    private fun <S : AddCardState> BaseAddCardViewModel<S>.typeCard(): NewCard {
        // A lambda rather than a value, so each call reads the state left by the previous intent.
        val ui = { store.state.value.addCardUiState }
        // The raw sixteen digits come back as four space-separated groups of four.
        assertEquals("5555 5555 5555 4444", onCardNumberChanged("5555555555554444"))
        // Once the number is recognised, the security code field takes the CVC title resource.
        assertEquals(R.string.ypay_addcard_input_cvc_title, ui().details.securityCodeStringRes)
        (ui().buttonState as MainButtonState.FlowToDetails).action()
        // Acting on FlowToDetails moves the form to the details step.
        assertEquals(AddCardStep.CardDetails, ui().step)
        // Focus comes first so that the button turns into DateFocused, whose action is invoked
        // after the date is typed.
        onExpirationDateFocus()
        // Four digits format as month and year, "1231" into "12/31"; the emitted NewCard later
        // carries them as "12" and "2031".
        assertEquals("12/31", onExpirationDateChanged("1231"))
        (ui().buttonState as MainButtonState.DateFocused).action!!()
        // Focusing the code field is what makes the button state CVVFocused.
        onCvvFocus()
        onCvvChanged("12")
        assertEquals("a short code adds nothing", MainButtonState.CVVFocused, ui().buttonState)
        // The third digit completes the code, and the button becomes AddCard.
        onCvvChanged("123")
        (ui().buttonState as MainButtonState.AddCard).action!!()
        // Pressing AddCard moves the form into the binding step with user actions locked, while
        // the button shows CardCheck.
        assertEquals(AddCardStep.CardBinding(InteractiveState.LOCK_USER_ACTIONS), ui().step)
        assertEquals(MainButtonState.CardCheck, ui().buttonState)
        // Pressing AddCard emits StartAddCard; the card is taken from the latest effect, which is
        // why the collector in addCardForm must already be running.
        return (effects.last() as AddCardSideEffect.StartAddCard).newCard
    }

    /**
     * Polls the condition for up to ten seconds. Each round checks the condition first, so a
     * condition that is already true returns at once. Once the deadline passes it fails with the
     * given description; otherwise it idles the Robolectric main looper so posted work runs, and
     * sleeps 5 ms to let background dispatchers progress.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** The user confirms the bank's 3DS page that the binding asks for. */
    private fun confirm3dsWhenAsked() {
        // The binding pauses at ThreeDSChallenge; its url is passed to the session to complete the
        // challenge before the tests wait for what follows.
        await("the 3DS page") { interactor.cardBindingState.value is CardBindingState.ThreeDSChallenge }
        session.confirm3ds((interactor.cardBindingState.value as CardBindingState.ThreeDSChallenge).url)
    }

    /**
     * Builds the billing-contact candidate use case handed to the graph. Every lookup, the
     * selected-contact one included, reads the same billing repository, and selection writes back
     * to it and to a fresh settings repository.
     */
    private fun contactsFor(billing: BillingContactsRepositoryImpl): GetBillingContactCandidateUseCase {
        // Only EMAIL is required; the first test's single contact carries an email and ends up
        // selected.
        val required = RequiredFieldsRepositoryImpl().apply { reduce { RequiredFields(setOf(Field.EMAIL)) } }
        // Settings start Initial; selecting a contact goes through UpdateBillingIdSettingsUseCase
        // over this repository.
        val settings = UserSettingsRepositoryImpl().apply { reduce { UserSettingsState.Initial(UserSettings(null, null, null, null, true)) } }
        return GetBillingContactCandidateUseCase(
            dispatchers,
            GetCurrentRequiredFieldsUseCase(dispatchers, GetRequiredFieldsFlowUseCase(dispatchers, required)),
            ValidateContactUseCase(dispatchers, ValidatePhoneUseCase(dispatchers), ValidateEmailUseCase(dispatchers)),
            GetCurrentBillingContactsUseCase(dispatchers, GetBillingContactsFlowUseCase(dispatchers, GetBillingContactsStateFlowUseCase(dispatchers, billing))),
            GetCurrentSelectedBillingContactUseCase(dispatchers, GetSelectedBillingContactFlowUseCase(dispatchers, GetBillingContactsFlowUseCase(dispatchers, GetBillingContactsStateFlowUseCase(dispatchers, billing)))),
            SelectBillingContactUseCase(dispatchers, billing, UpdateBillingIdSettingsUseCase(dispatchers, settings)),
        )
    }

    /**
     * The route the feature hands back for the contact form; the second test matches the
     * navigation id against it.
     */
    private val contactForm = ScreenRoute(id = 42)
    /**
     * Only createOnPayScreen is used by these tests; provideFeaturesGraph throws, so a call to it
     * would fail the test.
     */
    private val billingContacts = object : BillingContactsFeature {
        override val startRoute = "yandex-pay://billing-contacts"
        override fun provideFeaturesGraph(navController: NavController): NavGraph = error("not shown here")
        override fun createOnPayScreen(contact: BillingContact?) = contactForm
    }

    /**
     * A Data state keyed by contact id, with each contact unselected and carrying an empty
     * validation status; with no arguments the map is empty, which the second and third tests use.
     */
    private fun billing(vararg contacts: Contact) = BillingContactsRepositoryImpl().apply {
        reduce { BillingContactsState.Data(contacts.associate { it.id to BillingContact(it, ContactValidation(emptySet()), false) }) }
    }

    @Test
    fun aTypedCardIsBoundSyncedAndHandedBackBySheet() {
        val billing = billing(Contact(ContactId("c1"), "Ann", null, "ann@example.com", null))
        // The feature map is keyed by the feature's class, which is how the graph finds
        // billingContacts.
        val graph = AddCardViewModelGraph(sheetRouter, interactor, mapOf(BillingContactsFeature::class.java to billingContacts), contactsFor(billing))
        val card = addCardForm().typeCard()
        // The emitted card holds the digits without spaces and the year expanded from "31" to
        // "2031".
        assertEquals(NewCard("5555555555554444", "12", "2031", "123"), card)

        graph.startAddCard(card)
        confirm3dsWhenAsked()
        // Waits for Close to be the last command; the assertions below then find the synced card
        // and the full command list.
        await("the sheet to close") { sheetCommands.lastOrNull() is BottomSheetCommand.Close }

        // single() also checks that exactly one card was synced.
        val synced = (cards.stateFlow.value as UserCardState.Data).value.single()
        assertEquals("4444", synced.last4Digits)
        // Before Close, the sheet showed exactly the loading screen and then the 3DS screen, both
        // with no arguments or options.
        assertEquals(
            listOf(BottomSheetCommand.NavLocal(AddCardScreen.AddCardLoading.screenKey, null, null), BottomSheetCommand.NavLocal(AddCardScreen.AddCard3DS.screenKey, null, null)),
            sheetCommands.dropLast(1),
        )
        // The result handed back with Close is a SuccessCardBindingResult for the same card.
        assertEquals("4444", ((sheetCommands.last() as BottomSheetCommand.Close).result as SuccessCardBindingResult).cardLast4Digits)
        assertTrue("the only contact becomes the selected one", (billing.stateFlow.value as BillingContactsState.Data).value.values.single().isSelected)
    }

    @Test
    fun aBoundCardWithoutABillingContactGoesOnToTheContactForm() {
        // With no billing contacts there is nothing to select, so after 3DS the graph opens the
        // contact form instead of closing.
        val graph = AddCardViewModelGraph(sheetRouter, interactor, mapOf(BillingContactsFeature::class.java to billingContacts), contactsFor(billing()))
        graph.startAddCard(addCardForm().typeCard())
        confirm3dsWhenAsked()
        // Three commands: the loading screen, the 3DS screen and then the contact form.
        await("the contact form") { sheetCommands.size == 3 }

        // The contact form is reached through NavLocal with the id of the route the feature
        // returned.
        val route = sheetCommands.last() as BottomSheetCommand.NavLocal
        assertEquals(contactForm.id, route.id)
        assertEquals("the add-card screens leave the back stack", com.yandex.pay.base.R.id.add_card_graph, route.navOptions!!.popUpTo)
    }

    @Test
    fun aFailedBindingUnlocksTheFormAndShowsTheFeedback() {
        // No features are registered, since a failed binding is expected to end on the feedback
        // screen.
        val graph = AddCardViewModelGraph(sheetRouter, interactor, emptyMap(), contactsFor(billing()))
        // The form is kept so its state can be checked after the failure.
        val form = addCardForm()
        val card = form.typeCard()
        // Stopping the backend after typing but before binding makes the binding's network calls
        // fail, which the interactor reports as a NetworkException.
        backend.stop()

        graph.startAddCard(card)
        // A failure ends on the backend feedback screen rather than with Close.
        await("the feedback screen") { sheetCommands.lastOrNull() == BottomSheetCommand.NavLocal(AddCardScreen.BackendFeedBack.screenKey, null, null) }

        assertTrue((interactor.cardBindingState.value as CardBindingState.Error).throwable is NetworkException)
        // The form's latest effect is ShowAddCardError, coming after the StartAddCard from typing.
        assertEquals(AddCardSideEffect.ShowAddCardError, effects.last())
        assertEquals("the user may try again", AddCardStep.CardDetails, form.store.state.value.addCardUiState.step)
        // The AddCard button is back and enabled, so the same card can be submitted again.
        assertTrue((form.store.state.value.addCardUiState.buttonState as MainButtonState.AddCard).isEnabled)
        // Nothing reached the cards repository, which is still Initial.
        assertEquals(UserCardState.Initial, cards.stateFlow.value)
    }
}
