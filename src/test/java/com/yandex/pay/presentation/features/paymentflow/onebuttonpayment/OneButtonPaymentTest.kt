/*
 * Builds the card-binding interactor, both routers, the card input view model and the cart-flow
 * payment view models by hand over a PaymentBackend and its session, then drives them through
 * their public calls. The bottom-sheet and fullscreen routers get navigators that only record
 * commands, so the tests assert on command sequences rather than fragments. The await helper runs
 * the main looper in 5 ms steps for up to 10 s. The first test types a card, binds it through a
 * 3DS confirmation, sees the sheet hand over to the one-button graph, then pays and checks the
 * declined result. The second test stops the backend before binding and checks that the binding
 * errors with two feedback navigations and no handover.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache
import com.yandex.pay.core.network.tools.NetworkDrawableLoader
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import com.yandex.pay.InternalSdkDependencies
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.MerchantUrl
import com.yandex.pay.OrderId
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.StandInSession
import com.yandex.pay.YPayResult
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.base.network.converters.AuthMethodConverter
import com.yandex.pay.base.network.converters.BankLogosConverter
import com.yandex.pay.base.network.converters.BrowserDataConverter
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.base.network.converters.CardNetworkConverter
import com.yandex.pay.base.network.converters.OrderConverters
import com.yandex.pay.base.network.converters.UserCardConverter
import com.yandex.pay.base.network.converters.YaBankConverter
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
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
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.ContentState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.PaymentState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.PaymentStep
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.SideEffect
import com.yandex.pay.base.presentation.navigation.screen.CardBindingContinuousVariantScreen
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.repositories.metadata.MetadataCartFlowRepository
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsCache
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsRepository
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.navigation.destination.OneButtonPaymentDestination
import com.yandex.pay.presentation.navigation.api.OneButtonPaymentFeature
import com.yandex.pay.presentation.navigation.screen.PayOneButtonPaymentScreens
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl
import com.yandex.pay.session.PaymentSessionController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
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
 * The continuous variant and its one-button payment, joined as the SDK's graph joins them, on the
 * stand-in backend: a card typed into the card input, bound, handed over and paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OneButtonPaymentTest {

    /**
     * Started when the test instance is made; JUnit makes a new instance for each test, so each
     * test has its own backend, which tearDown stops.
     */
    private val backend = PaymentBackend().start()
    /**
     * The session supplies the dispatchers and the clients used below: trust, pay, auth,
     * mobilePayment, metrica and the trust environment.
     */
    private val session = StandInSession(backend)
    private val dispatchers = session.dispatchers
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Store intents run in Dispatchers.Unconfined.
     */
    private val config = object : StoreConfig { override val intentContext = Dispatchers.Unconfined }
    private val merchant = MerchantData(MerchantId("m"), MerchantName("Shop"), MerchantUrl("https://shop.example"))
    /**
     * One checker is shared by the validators, formatters and facades below, so they all classify
     * a card number the same way.
     */
    private val checker = CardNetworkWithPatternChecker(CardNetworkPatternDictionary())
    /**
     * cards and defaultMethod are shared: the binding interactor's AddCardUseCase writes the bound
     * card into them, and the Payment's default-method use case reads it back, which is how the
     * card bound in the first test becomes the card that the one-button screen pays with.
     */
    private val cards = UserCardsRepositoryImpl()
    private val defaultMethod = DefaultUserPaymentMethodRepository()

    /**
     * with(session) resolves trustEnvironment, trust, auth, mobilePayment, pay and metrica from
     * the session.
     */
    private val interactor = with(session) {
        CardBindingInteractor(
            dispatchers,
            EncryptCardDataUseCase(BackendEncryptCardDataUseCase(context, trustEnvironment, dispatchers)),
            NewCardBindingUseCase(BackendNewCardBindingUseCase(dispatchers, trust, auth, trustEnvironment)),
            VerifyCardBindingUseCase(
                BackendVerifyCardBindingUseCase(
                    dispatchers, mobilePayment, auth,
                    RequestUserDetailsUseCase(BackendGetUserDetailsUseCase(dispatchers, pay, NetworkDrawableLoader(RuntimeEnvironment.getApplication(), dispatchers))), trustEnvironment,
                ),
            ),
            CheckCardBindingUseCase(BackendCheckCardBindingUseCase(dispatchers, trust, auth, trustEnvironment, metrica)),
            SyncCardUseCase(
                BackendSyncCardUseCase(
                    dispatchers, pay, UserCardConverter(),
                    CardConverter(AuthMethodConverter(), CardNetworkConverter(), YaBankConverter()), BankLogosConverter(),
                    BaseConfig(merchant, Environment.SANDBOX),
                ),
            ),
            AddCardUseCase(dispatchers, cards, defaultMethod),
            metrica,
        )
    }

    /**
     * Every command the bottom-sheet navigator gets, in order; the tests compare this list instead
     * of fragments.
     */
    private val sheetCommands = mutableListOf<BottomSheetCommand>()
    /**
     * Only OneButtonPaymentFeature has a destination; the handover that the first test expects is
     * the NavToGraph built from its route.
     */
    private val destinations = mapOf<Class<out FeaturesGraph>, FeaturesGraph>(OneButtonPaymentFeature::class.java to OneButtonPaymentDestination())
    private val sheetRouter = BottomSheetRouterImpl(DefaultCoroutineScopes(dispatchers), destinations).apply {
        setNavigator(object : BottomSheetNavigator {
            override fun applyCommand(command: BottomSheetCommand) {
                sheetCommands += command
            }
        })
    }
    private val commands = mutableListOf<FullscreenCommand>()
    private val router = FullscreenRouterImpl(DefaultCoroutineScopes(dispatchers), destinations).apply {
        // The navigator needs settings, and their activity supplier throws "no activity", so any
        // path that asks for an activity fails loudly, while applyCommand only records the
        // command.
        setNavigator(object : FullscreenNavigator(FullscreenNavigatorSettings({ error("no activity") }, NavController(context))) {
            override fun applyCommand(command: FullscreenCommand) {
                commands += command
            }
        })
    }

    @After
    fun tearDown() {
        // Also clears the ypay.backend.url system property, so it does not reach later tests in
        // the same JVM.
        backend.stop()
        System.clearProperty("ypay.backend.url")
    }

    /**
     * The condition is checked before each step, so one that is already true returns at once;
     * otherwise the loop runs the main looper's pending work and sleeps 5 ms, and after 10 s it
     * fails with "timed out waiting for" followed by the label.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** The continuous variant's card input, as its fragment opens it with the order's summary. */
    private fun cardInput(): CardInputViewModel {
        // Shop "Shop" and amount "75.00" in RUB, stored as JSON under "summary" in the saved
        // state, where the card input reads the order's summary.
        val summary = SummaryState("Shop", "75.00", CurrencyCode.RUB, true, 1)
        // Besides the app's own parts, it gets an auth processor and an auth feature that do
        // nothing and never emit.
        return CardInputViewModel(
            config, sheetRouter, SavedStateHandle(mapOf("summary" to Json.encodeToString(summary))), interactor,
            ValidationFacade(checker, NumberLengthValidator(), LuhnValidator(), ExpiryDateNonEmptyValidator(), ExpiryDateValidator(), CvvLengthValidator()),
            NetworkImageFacade(checker), CardNumberFormatter(checker), ExpirationDateFormatter(), ExpirationDateParser(),
            GetCardsUseCase(dispatchers, GetCardsStateUseCase(dispatchers, cards)),
            GetUserDetailsUseCase(dispatchers, UserDetailsRepositoryImpl()), FeaturesFactoriesHolder(emptyMap()),
            PopupNfcHintCache(context.getSharedPreferences("onebutton", Context.MODE_PRIVATE)), CashbackRepositoryImpl(), session.metrica,
            object : AuthSuccessLoginProcessor { override fun onSuccessLogin() = Unit },
            object : AuthFeature {
                override val authEvents = emptyFlow<AuthFeatureEvent>()
                override fun startAuth() = Unit
            },
            SecurityCodeTypeStringFacade(checker),
        )
    }

    /** The user types the card's number, date and code, and adds it; the card that the form hands out. */
    private fun typeCard(form: CardInputViewModel): NewCard {
        // Collection starts on Unconfined in this thread and runs until it suspends waiting, so it
        // is subscribed before the first change below and misses no effect.
        val effects = mutableListOf<AddCardSideEffect>()
        MainScope().launch(Dispatchers.Unconfined) { form.store.sideEffect.collect { effects += it } }
        // Reads the current add-card state at each call, not a copy taken now.
        val ui = { form.store.state.value.addCardUiState }
        // The form reduces each change in its store's intents, off the test's thread: the button follows once each has run.
        form.onCardNumberChanged("5555555555554444")
        // Traced: a valid 16-digit number turns the button into FlowToDetails, and running its
        // action moves the form on to the date and the code.
        await("the number checked") { ui().buttonState is MainButtonState.FlowToDetails }
        (ui().buttonState as MainButtonState.FlowToDetails).action()
        form.onExpirationDateFocus()
        form.onExpirationDateChanged("1231")
        // "1231" is passed as typed into the date field; the button's action appears only once the
        // date is accepted.
        await("the date checked") { (ui().buttonState as? MainButtonState.DateFocused)?.action != null }
        (ui().buttonState as MainButtonState.DateFocused).action!!()
        form.onCvvFocus()
        form.onCvvChanged("123")
        // With a three-digit code the button becomes AddCard with an action, and running that
        // action emits StartAddCard.
        await("the code checked") { (ui().buttonState as? MainButtonState.AddCard)?.action != null }
        (ui().buttonState as MainButtonState.AddCard).action!!()
        // The last effect must be StartAddCard, or the cast throws and the test fails; its card is
        // what graph.addCard binds.
        return (effects.last() as AddCardSideEffect.StartAddCard).newCard
    }

    /** The cart flow's payment of one pouch of coins, by the payer's default card, with a selected contact. */
    private inner class Payment {
        /**
         * One "coins_small" at quantity "1", in RUB, in-app, with the order id "game-order-1".
         */
        val data = PaymentData.CartFlowData(
            PaymentCart(listOf(Product("coins_small", Quantity("1")))), CurrencyCode.RUB, PaymentType.InApp, OrderId("game-order-1"),
        )
        /**
         * The sheet repository is built from data, and the render, details and payment parts below
         * all read the order through it.
         */
        val sheets = PaymentSheetRepositoryImpl(data, CreatePaymentSheetUseCase(dispatchers, BaseConfig(merchant, Environment.SANDBOX)), PaymentSheetMemoryCache())
        val renders = RenderDetailsRepository(
            GetRenderDetailsUseCase(BackendGetRenderDetailsUseCase(dispatchers, OrderConverters(), session.pay)),
            RenderDetailsCache(),
            sheets,
        )
        val requiredFields = RequiredFieldsRepositoryImpl()
        val cashback = CashbackRepositoryImpl()
        val details = GetPaymentDetailsCartFlowUseCase(
            dispatchers, sheets, requiredFields, cashback, renders,
            RequestBoltCashbackUseCase(BackendGetBoltCashbackUseCase(dispatchers, session.pay)),
            merchant, CartInfoRepositoryImpl(), session.metrica,
        )
        /**
         * One contact, selected and with an empty set of validation issues, so the payment finds a
         * selected billing contact.
         */
        val billingContacts = BillingContactsRepositoryImpl().apply {
            val contact = Contact(ContactId("c1"), "Ann", null, "ann@example.com", null)
            reduce { BillingContactsState.Data(mapOf(contact.id to BillingContact(contact, ValidationStatus(emptySet()), isSelected = true))) }
        }
        /**
         * Reads the shared defaultMethod, so the card bound earlier is the payer's default card
         * here.
         */
        val defaultMethodUseCase = GetDefaultPaymentMethodUseCase(dispatchers, defaultMethod)
        val results = PaymentResultRepositoryImpl()
        /**
         * Creates the order, starts and checks its transaction on the backend, and writes the
         * outcome into results, which the screen and the finish handler share.
         */
        val interactor = PaymentInteractorCartFlow(
            dispatchers, sheets, GetCurrentDefaultCardUseCase(dispatchers, defaultMethodUseCase), renders,
            CreateOrderUseCase(BackendCreateOrderUseCase(dispatchers, OrderConverters(), session.pay)),
            StartTrxUseCase(BackendStartTrxUseCase(dispatchers, BrowserDataConverter(), session.pay)),
            CheckTrxUseCase(BackendCheckTrxUseCase(dispatchers, session.pay, session.metrica)),
            GetCashbackUseCase(dispatchers, cashback),
            GetCurrentSelectedBillingContactUseCase(dispatchers, GetSelectedBillingContactFlowUseCase(dispatchers, GetBillingContactsFlowUseCase(dispatchers, GetBillingContactsStateFlowUseCase(dispatchers, billingContacts)))),
            IsBillingContactRequiredUseCase(dispatchers, GetCurrentRequiredFieldsUseCase(dispatchers, GetRequiredFieldsFlowUseCase(dispatchers, requiredFields))),
            results, session.auth, session.metrica,
        )
        /**
         * Ends the payment through the fullscreen router, whose Finish command the test checks;
         * the session controller's calls do nothing.
         */
        val finish = FinishPaymentHandler(
            router, session.metrica, results,
            object : PaymentSessionController {
                override fun clearAllSessions() = Unit
                override fun clearSession(sessionKey: PaymentSessionKey) = Unit
            },
            InternalSdkDependencies(), PaymentSessionKey("session-1"),
        )
        val screen = OneButtonPaymentViewModel(
            config, router, GetUserDetailsUseCase(dispatchers, UserDetailsRepositoryImpl()), VariantScreensProviderImpl(),
            session.metrica, results, MetadataCartFlowRepository(sheets), finish, session.auth,
            defaultMethodUseCase, details, interactor,
        )
        /**
         * Holds startPayment, which the init block calls when the screen emits its effect.
         */
        val graph = OneButtonPaymentGraphViewModel(router, interactor)
        val effects = mutableListOf<SideEffect>()

        /**
         * Subscribed on Unconfined while the Payment is built, before any call on screen, so no
         * effect is missed; every effect is also kept in effects for the final checks.
         */
        init {
            // As the screen does: the pay button's effect starts the payment in the graph's view model.
            MainScope().launch(Dispatchers.Unconfined) {
                screen.store.sideEffect.collect {
                    effects += it
                    if (it == SideEffect.StartPaymentProcessor) graph.startPayment()
                }
            }
        }
    }

    @Test
    fun aTypedCardIsBoundHandedOverAndPaidWithOneButtonEndingUnpaid() {
        // The graph exists before addCard, so the binding's navigation goes through sheetRouter
        // into sheetCommands.
        val graph = CardInputContinuousViewModelGraph(interactor, sheetRouter)
        graph.addCard(typeCard(cardInput()))
        // The first sheet command is the feedback screen, and the binding goes on from there.
        await("the feedback screen") { sheetCommands.isNotEmpty() }
        // Made as the feedback screen would make it, and not kept; the commands that follow come
        // after it.
        FeedBackViewModel(config, sheetRouter, interactor, VariantScreensProviderImpl())
        await("the 3DS page") { interactor.cardBindingState.value is CardBindingState.ThreeDSChallenge }
        // Confirms the bank's page at the challenge's URL, so the binding can finish and the flow
        // moves on to the handover.
        session.confirm3ds((interactor.cardBindingState.value as CardBindingState.ThreeDSChallenge).url)
        await("the one-button payment") { sheetCommands.lastOrNull() is BottomSheetCommand.NavToGraph }
        // Exactly these three commands, in order: feedback, the 3DS page, then the one-button
        // graph; any extra navigation fails the test.
        assertEquals(
            listOf(
                BottomSheetCommand.NavLocal(CardBindingContinuousVariantScreen.BackendFeedBack.screenKey, null, null),
                BottomSheetCommand.NavLocal(CardBindingContinuousVariantScreen.CardBinding3DSScreen.screenKey, null, null),
                BottomSheetCommand.NavToGraph("yandex-pay://pay/one/button/payment", emptyMap(), null),
            ),
            sheetCommands,
        )

        // The one-button screen shows the bound card (the default one now) and the order's sum.
        val payment = Payment()
        val screenState = { payment.screen.store.state.value.oneButtonScreenState }
        // The cast fails unless defaultMethod holds Data with a UserCard; the typed number
        // 5555555555554444 ends in "4444".
        val bound = (defaultMethod.stateFlow.value as DefaultPaymentMethodRepositoryState.Data).paymentMethod as UserCard
        assertEquals("4444", bound.last4Digits)
        await("the pay button") { screenState().paymentState is PaymentState.PaymentInfo }
        // Normal step, "75.00" in RUB, and the bound card's bank logo on the button.
        assertEquals(PaymentState.PaymentInfo(PaymentStep.Normal, "75.00", CurrencyCode.RUB), screenState().paymentState)
        assertEquals(ContentState.SuccessContent(bound.bankLogo), screenState().successPaymentButtonContent)

        // Emits StartPaymentProcessor, which the Payment's collector turns into
        // graph.startPayment.
        payment.screen.onCheckoutClick()
        // Waits first for the result screen and then for Finish, so the checks below read a
        // payment that has ended.
        await("the result screen") { commands.lastOrNull() == FullscreenCommand.NavLocal(PayOneButtonPaymentScreens.ResultScreen.screenKey, null, null) }
        await("the payment's end") { commands.lastOrNull() is FullscreenCommand.Finish<*> }

        // The backend declines the transaction: the interactor ends in an error with reason code
        // TRANSACTION_AQCUIRING_ERROR, the screen's step becomes Error, the last effect is Error
        // and the finish carries YPayResult.Failure.
        val error = (payment.interactor.transactionState().value as TransactionState.Error).exception as TransactionError.ErrorReasonCode
        assertEquals(TransactionError.ErrorReasonCode.Code.TRANSACTION_AQCUIRING_ERROR, error.reasonCode)
        assertEquals(PaymentStep.Error, (screenState().paymentState as PaymentState.PaymentInfo).paymentStep)
        assertTrue(payment.effects.last() is SideEffect.Error)
        assertTrue((commands.last() as FullscreenCommand.Finish<*>).result is YPayResult.Failure)
    }

    @Test
    fun aFailedBindingStaysOnTheFeedbackAndHandsNothingOver() {
        val graph = CardInputContinuousViewModelGraph(interactor, sheetRouter)
        val card = typeCard(cardInput())
        FeedBackViewModel(config, sheetRouter, interactor, VariantScreensProviderImpl())
        // Stopped after the form is filled but before addCard, so the binding's network calls
        // fail.
        backend.stop()

        graph.addCard(card)
        await("the binding's end") { interactor.cardBindingState.value is CardBindingState.Error }
        // Exactly two commands, both the feedback screen: no 3DS page and no NavToGraph follow a
        // failed binding.
        await("the feedback screen") { sheetCommands.size == 2 }

        // The binding's error holds a NetworkException.
        assertTrue((interactor.cardBindingState.value as CardBindingState.Error).throwable is NetworkException)
        assertEquals(List(2) { BottomSheetCommand.NavLocal(CardBindingContinuousVariantScreen.BackendFeedBack.screenKey, null, null) }, sheetCommands)
    }
}
