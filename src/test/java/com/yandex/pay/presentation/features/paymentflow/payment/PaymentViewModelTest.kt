/*
 * Tests the payment sheet's view model by building it from real repositories and use cases, wired
 * to a backend started in the test process, with every coroutine dispatcher set to
 * Dispatchers.Unconfined. sheet() seeds two cards with card-2 as the default, builds the view
 * model, and then blocks in await until the content view reaches CONTENT. Each test then drives
 * the model in one of three ways: through its click handlers, through the transaction flow that
 * the interactor exposes, or through Robolectric's connectivity callbacks. It reads the result
 * back from store.state. After each test the backend is stopped and the ypay.backend.url system
 * property is cleared.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.yandex.pay.InternalSdkDependencies
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.OrderId
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase
import com.yandex.pay.base.core.usecases.cards.GetPlusCardCashbackUseCase
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.core.usecases.cards.SelectSbpTokenUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl
import com.yandex.pay.domain.repositories.split.SelectedSplitPlanRepository
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.base.metrica.events.PaymentMethodSetup
import com.yandex.pay.base.network.converters.AuthMethodConverter
import com.yandex.pay.base.network.converters.BankLogosConverter
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.base.network.converters.CardNetworkConverter
import com.yandex.pay.base.network.converters.OrderConverters
import com.yandex.pay.base.network.converters.UserCardConverter
import com.yandex.pay.base.network.converters.YaBankConverter
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.base.presentation.features.payment.BottomBarState.LegalTextType
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonState
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonText
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataCache
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository
import com.yandex.pay.base.core.usecases.network.merchant.GetSplitMerchantDataUseCase
import com.yandex.pay.base.network.usecases.creditpayment.BackendGetSplitMerchantDataUseCase
import com.yandex.pay.domain.repositories.metadata.MetadataCartFlowRepository
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsCache
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsRepository
import com.yandex.pay.domain.usecases.creditpayment.GetCreditDataUseCase
import com.yandex.pay.domain.usecases.creditpayment.IsChangeSplitCardNeededUseCase
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor
import com.yandex.pay.domain.usecases.pluscard.PlusCardMetricaFunnel
import com.yandex.pay.domain.usecases.pluscard.PlusCardTopUpMetricaFunnel
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import com.yandex.pay.session.PaymentSessionController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment sheet's view model, joined as the session joins it, over a cart priced by the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentViewModelTest {

    /**
     * The backend starts when the test object is built. JUnit 4 creates a new instance for each
     * test method, so every test gets its own backend, and tearDown stops it.
     */
    private val backend = PaymentBackend().start()
    /**
     * The session wraps the backend, and its pay client feeds every Backend use case below. Its
     * auth goes to the view model, and its events list is what the add-card test reads the
     * selection event from.
     */
    private val session = StandInSession(backend)
    private val metrica = session.metrica
    // Everything runs in place on the test's thread, the backend's answers too.
    private val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
        // Unconfined runs a coroutine in the caller's frame up to its first suspension, so state
        // set from the test thread is visible on the very next line. Most tests rely on this and
        // assert without waiting.
        override val mainImmediate = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
    }
    /**
     * This single MerchantData instance is passed to the config, the payment details use case and
     * the split merchant repository.
     */
    private val merchant = MerchantData(MerchantId("m-1"), MerchantName("Witch Match"), null)
    /**
     * The sandbox config reaches CreatePaymentSheetUseCase and BackendSyncCardUseCase.
     */
    private val config = BaseConfig(merchant, Environment.SANDBOX)
    /**
     * The router is shared by the view model and FinishPaymentHandler, so both of them navigate on
     * the same router.
     */
    private val router = FullscreenRouterImpl(DefaultCoroutineScopes(dispatchers), emptyMap())

    /**
     * The card and default-method repositories start empty. sheet() fills them before the view
     * model exists, so its first collected state already has both cards.
     */
    private val cards = UserCardsRepositoryImpl()
    /**
     * The SBP tokens repository stays empty until the SBP test reduces a token into it after the
     * sheet is built.
     */
    private val sbpTokens = UserSbpTokensRepositoryImpl()
    private val defaultMethod = DefaultUserPaymentMethodRepository()
    /**
     * The settings repository is shared by card selection, SBP selection and billing-contact
     * selection, since each of them writes the user's choice through it.
     */
    private val settings = UserSettingsRepositoryImpl()
    private val cashback = CashbackRepositoryImpl()
    private val billingContacts = BillingContactsRepositoryImpl()
    /**
     * startObserving registers network callbacks with the application's ConnectivityManager. The
     * network test fires those same callbacks through the shadow to toggle hasConnections.
     */
    private val network = ConnectionProviderImpl(RuntimeEnvironment.getApplication()).apply { startObserving() }
    /**
     * Tests write this flow directly to move the payment through its states. It starts at
     * NotStarted, which leaves the pay button enabled.
     */
    private val transaction = MutableStateFlow<TransactionState>(TransactionState.NotStarted)

    /**
     * The cart holds two coins_small and one starter_pack in RUB under one order id. The backend
     * prices this cart, which is where the 249.00 total in the first test comes from.
     */
    private val sheets = PaymentSheetRepositoryImpl(
        PaymentData.CartFlowData(
            PaymentCart(listOf(Product("coins_small", Quantity("2")), Product("starter_pack", Quantity("1")))),
            CurrencyCode.RUB, PaymentType.InApp, OrderId("game-order-1"),
        ),
        CreatePaymentSheetUseCase(dispatchers, config),
        PaymentSheetMemoryCache(),
    )
    /**
     * The payment details use case combines the sheet, required fields, cashback and render
     * details, which are fetched through session.pay and cached. The same instance is also handed
     * to GetCreditDataUseCase, so both read one source of details.
     */
    private val details = GetPaymentDetailsCartFlowUseCase(
        dispatchers, sheets, RequiredFieldsRepositoryImpl(), cashback,
        RenderDetailsRepository(
            GetRenderDetailsUseCase(BackendGetRenderDetailsUseCase(dispatchers, OrderConverters(), session.pay)),
            RenderDetailsCache(),
            sheets,
        ),
        RequestBoltCashbackUseCase(BackendGetBoltCashbackUseCase(dispatchers, session.pay)),
        merchant, CartInfoRepositoryImpl(), metrica,
    )
    /**
     * getDefaultMethod is shared by the view model, GetPaymentMethodsUseCase and
     * IsChangeSplitCardNeededUseCase, so all three see the same default.
     */
    private val getDefaultMethod = GetDefaultPaymentMethodUseCase(dispatchers, defaultMethod)
    /**
     * getCards is shared by PlusCardInteractor and GetPaymentMethodsUseCase.
     */
    private val getCards = GetCardsUseCase(dispatchers, GetCardsStateUseCase(dispatchers, cards))
    private val updateMethodSetting = UpdateUserPaymentMethodSettingsUseCase(dispatchers, settings)
    /**
     * The features holder is built from an empty map and is passed both to the view model and to
     * the split-card check.
     */
    private val features = FeaturesFactoriesHolder(emptyMap())

    /** The interactor as the sheet sees it: only its state, which the payment's screens move on. */
    private val interactor = object : PaymentInteractor {
        // The view model collects this very flow, so an assignment to transaction.value in a test
        // reaches its collectors straight away.
        override fun transactionState() = transaction
        // processPayment emits nothing, so payment progress only ever comes from tests writing to
        // transaction.
        override fun processPayment(splitPlan: SplitPlan?) = emptyFlow<TransactionState>()
        // reset puts the shared flow back to NotStarted.
        override suspend fun reset() { transaction.value = TransactionState.NotStarted }
    }

    /**
     * Builds a view model over freshly seeded repositories and returns only once the content has
     * loaded. A load that never completes fails the test after ten seconds.
     */
    private fun sheet(): PaymentViewModel {
        // Lists card-1 before card-2, while card-2 is made the default. The first test checks that
        // the default is moved to the front.
        cards.reduce { UserCardState.Data(listOf(session.userCard("card-1"), session.userCard("card-2"))) }
        defaultMethod.reduce { DefaultPaymentMethodRepositoryState.Data(session.userCard("card-2")) }
        // The result repository is shared by the view model and FinishPaymentHandler, so a result
        // written by one can be read by the other.
        val results = PaymentResultRepositoryImpl()
        // The store runs intents on Unconfined, so handlers such as onCardClick update state
        // before they return.
        return PaymentViewModel(
            object : StoreConfig { override val intentContext = Dispatchers.Unconfined },
            router, MetricaPerfomanceLogger(metrica), features,
            SelectCardUseCase(dispatchers, defaultMethod, cards, updateMethodSetting),
            SelectSbpTokenUseCase(dispatchers, defaultMethod, sbpTokens, updateMethodSetting),
            metrica, session.auth, PlusCardMetricaFunnel(metrica), PlusCardTopUpMetricaFunnel(metrica), network,
            getDefaultMethod, GetUserDetailsUseCase(dispatchers, UserDetailsRepositoryImpl()), details,
            GetBillingContactCandidateUseCase(
                dispatchers, GetCurrentRequiredFieldsUseCase(dispatchers, GetRequiredFieldsFlowUseCase(dispatchers, RequiredFieldsRepositoryImpl())),
                ValidateContactUseCase(dispatchers, ValidatePhoneUseCase(dispatchers), ValidateEmailUseCase(dispatchers)),
                GetCurrentBillingContactsUseCase(dispatchers, GetBillingContactsFlowUseCase(dispatchers, GetBillingContactsStateFlowUseCase(dispatchers, billingContacts))),
                GetCurrentSelectedBillingContactUseCase(dispatchers, GetSelectedBillingContactFlowUseCase(dispatchers, GetBillingContactsFlowUseCase(dispatchers, GetBillingContactsStateFlowUseCase(dispatchers, billingContacts)))),
                SelectBillingContactUseCase(dispatchers, billingContacts, UpdateBillingIdSettingsUseCase(dispatchers, settings)),
            ),
            GetCreditDataUseCase(
                dispatchers,
                SplitMerchantDataRepository(
                    SplitMerchantDataCache(),
                    GetSplitMerchantDataUseCase(BackendGetSplitMerchantDataUseCase(dispatchers, session.pay)),
                    merchant,
                ),
                details,
            ),
            MetadataCartFlowRepository(sheets), results, SelectedSplitPlanRepository(), interactor,
            FinishPaymentHandler(
                router, metrica, results,
                object : PaymentSessionController {
                    // Both session-clearing calls do nothing, so finishing a payment here leaves
                    // no session cleanup to check.
                    override fun clearAllSessions() = Unit
                    override fun clearSession(sessionKey: PaymentSessionKey) = Unit
                },
                InternalSdkDependencies(), PaymentSessionKey("session-1"),
            ),
            emptyMap(),
            PlusCardInteractor(
                metrica, getCards, GetPlusCardCashbackUseCase(dispatchers, cashback),
                SyncCardUseCase(
                    BackendSyncCardUseCase(
                        dispatchers, session.pay, UserCardConverter(),
                        CardConverter(AuthMethodConverter(), CardNetworkConverter(), YaBankConverter()), BankLogosConverter(), config,
                    ),
                ),
                AddCardUseCase(dispatchers, cards, defaultMethod), PlusCardRepositoryImpl(),
            ),
            GetPaymentMethodsUseCase(dispatchers, metrica, getCards, GetSbpTokensUseCase(dispatchers, sbpTokens), getDefaultMethod),
            IsChangeSplitCardNeededUseCase(dispatchers, features, GetCurrentDefaultCardUseCase(dispatchers, getDefaultMethod)),
            cashback, SnackbarDataChannel(),
        ).also { sheet -> await { sheet.state.contentState.stateView == PaymentContentState.StateView.CONTENT } }
    }

    /** The backend answers on the network's threads: waits for what they bring. */
    private fun await(condition: () -> Boolean) {
        // The deadline is ten seconds from the first call.
        val end = System.currentTimeMillis() + 10_000
        // The condition is checked before any waiting, so an already-true condition returns
        // immediately.
        while (!condition()) {
            // When the deadline passes, check throws an IllegalStateException with "timed out",
            // failing the calling test.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Running the main looper's queued tasks lets work posted to the main thread move
            // state forward.
            shadowOf(Looper.getMainLooper()).idle()
            // A short sleep gives the network threads time to answer between polls.
            Thread.sleep(10)
        }
    }

    /**
     * Every access reads the store's current value. A state kept in a local variable, like paying
     * later on, is therefore a fixed snapshot.
     */
    private val PaymentViewModel.state: PaymentUiState get() = store.state.value

    @After
    fun tearDown() {
        // Stops this test's backend so the next test instance can start its own.
        backend.stop()
        // Clears the system property so a later test does not inherit this backend's URL.
        System.clearProperty("ypay.backend.url")
    }

    @Test
    fun theSheetShowsTheCartWithTheDefaultCardFirstAndSelected() {
        // Building the sheet already waited for CONTENT, so the first assertion below confirms
        // that wait.
        val sheet = sheet()

        val content = sheet.state.contentState
        assertEquals(PaymentContentState.StateView.CONTENT, content.stateView)
        // The backend's price for the three items, formatted with two decimals.
        assertEquals("249.00", content.summaryState.orderSum)
        // The default card leads the carousel.
        assertEquals(listOf("card-2", "card-1"), content.cards.map { it.cardId.value })
        // The default card is also the one selected.
        assertEquals(SelectedPaymentMethod.Card(UserCardInfo.Id("card-2")), content.selectedPaymentMethod)
        // With a selected card, no transaction and a connection, the pay button is enabled.
        assertEquals(PayButtonState.ENABLED, sheet.state.bottomBarState.buttonState)
    }

    @Test
    fun aCardClickMakesTheCardTheDefaultAndSelectsIt() {
        val sheet = sheet()

        // Goes through SelectCardUseCase, which writes the card to the default-method repository
        // and updates the settings.
        sheet.onCardClick(UserCardInfo.Id("card-1"))
        // Waits for the selection to appear, in case the update arrives off the test thread.
        await { sheet.state.contentState.selectedPaymentMethod == SelectedPaymentMethod.Card(UserCardInfo.Id("card-1")) }

        // The repository's default is now card-1, so the click persisted the choice as well as
        // changing the sheet.
        assertEquals(CardId("card-1"), ((defaultMethod.stateFlow.value as DefaultPaymentMethodRepositoryState.Data).paymentMethod as UserCard).id)
        // The card shown first stays first.
        assertEquals("card-2", sheet.state.contentState.cards.first().cardId.value)

        // Moves the selection to a new card first, so the second click has a selection to change
        // back from.
        sheet.onAddCardClick()
        // card-1 is already the repository default, so this exercises clicking a card that is both
        // the default and not currently selected.
        sheet.onCardClick(UserCardInfo.Id("card-1"))

        // The card was the default already: only the sheet's selection and button change.
        assertEquals(SelectedPaymentMethod.Card(UserCardInfo.Id("card-1")), sheet.state.contentState.selectedPaymentMethod)
        // The button text returns from CONTINUE, which the add-card step set, to PAY.
        assertEquals(PayButtonText.PAY, sheet.state.bottomBarState.buttonClickText)
    }

    @Test
    fun anSbpTokenThatIsTheDefaultAlreadyIsSelectedAgainAfterAnotherMethod() {
        val sheet = sheet()
        // Builds a token with id sbp-1 and member id 100; the last argument is null.
        val token = UserSbpToken(UserSbpToken.Id("sbp-1"), "Bank", UserSbpToken.MemberId("100"), UserSbpToken.BankName("Bank", "Bank"), "Bank", null)
        // The token is added after the sheet is built, so selecting by id depends on the view
        // model reading the repository's current tokens.
        sbpTokens.reduce { UserSbpTokensRepository.State.Data(setOf(token)) }
        val sbp = SelectedPaymentMethod.Sbp(UserSbpTokenInfo.Id("sbp-1"))
        // Selects the token by its string id.
        sheet.onSbpTokenSelected("sbp-1")
        // Waits until the sheet shows the token as selected, in case the update arrives off the
        // test thread.
        await { sheet.state.contentState.selectedPaymentMethod == sbp }

        // Moves the selection away from the token so that it can be selected again.
        sheet.onAddCardClick()
        // The token is already the default at this point, so the second selection must still
        // update the sheet.
        sheet.onSbpTokenSelected("sbp-1")

        assertEquals(sbp, sheet.state.contentState.selectedPaymentMethod)
        // The legal text follows the selected method and switches to the SBP text.
        assertSame(LegalTextType.Sbp, sheet.state.bottomBarState.legalTextType)
    }

    @Test
    fun anAddCardClickSelectsANewCardAndAsksToContinue() {
        val sheet = sheet()
        // Clears the events recorded while the sheet was built, so the single() lookup below only
        // sees the click's event.
        session.events.clear()

        sheet.onAddCardClick()

        // Adding a card selects a new-card method rather than a stored one.
        assertEquals(SelectedPaymentMethod.NewCard, sheet.state.contentState.selectedPaymentMethod)
        // A new card needs details entered first, so the button reads CONTINUE instead of PAY.
        assertEquals(PayButtonText.CONTINUE, sheet.state.bottomBarState.buttonClickText)
        // The card legal text is shown for a new card.
        assertSame(LegalTextType.Card, sheet.state.bottomBarState.legalTextType)
        // Two cards and no Plus card: the new card is the third method.
        val selected = session.events.filterIsInstance<PaymentMethodSetup.PaymentMethodSelected>().single()
        // The event's complex parameters unwrap to a map, and its payment_method entry is itself a
        // map whose number is compared as the string 3.
        assertEquals("3", (selected.additionalParamsComplex!!.unWrapArgs()["payment_method"] as Map<*, *>)["number"])
    }

    @Test
    fun aLostNetworkTurnsThePayButtonOfflineUntilItIsBack() {
        val sheet = sheet()
        // Gets the same ConnectivityManager that ConnectionProviderImpl registered its callbacks
        // with.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Collects every callback registered with the shadow, including the provider's.
        val callbacks = shadowOf(connectivity).networkCallbacks
        // The sheet starts out online.
        assertTrue(sheet.state.bottomBarState.hasConnections)

        // Reports the active network as lost to every registered callback, and the state changes
        // without any waiting.
        callbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        assertFalse(sheet.state.bottomBarState.hasConnections)

        // Reporting the network as available again restores hasConnections.
        callbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        assertTrue(sheet.state.bottomBarState.hasConnections)
    }

    @Test
    fun aNetworkErrorOfTheTransactionLetsTheUserPayAgainAndADeclineLeavesTheSheet() {
        val sheet = sheet()

        // Initial marks a payment in progress: the button turns LOADING and reads IN_PAYMENT.
        transaction.value = TransactionState.Initial
        assertEquals(PayButtonState.LOADING, sheet.state.bottomBarState.buttonState)
        assertEquals(PayButtonText.IN_PAYMENT, sheet.state.bottomBarState.buttonClickText)

        // After a connection error the button becomes enabled again, so the user can retry, and
        // the web view stays hidden.
        transaction.value = TransactionState.Error(TransactionError.ErrorNetworkConnection(Exception("offline")))
        assertEquals(PayButtonState.ENABLED, sheet.state.bottomBarState.buttonState)
        assertSame(WebViewState.Hide, sheet.state.webViewState)

        // A declined payment goes to the result screen; the sheet stays as it was.
        transaction.value = TransactionState.Initial
        // Takes a snapshot of the in-payment state to compare with the state after the decline.
        val paying = sheet.state
        transaction.value = TransactionState.Error(
            TransactionError.ErrorReasonCode(Exception("declined"), TransactionError.ErrorReasonCode.Code.NOT_ENOUGH_FUNDS),
        )
        // Compares the whole UI state with equals, so any field the decline changed would fail
        // this assertion.
        assertEquals(paying, sheet.state)
    }

    @Test
    fun aThreeDsChallengeHidesTheIframeAndLetsTheUserPayAgain() {
        val sheet = sheet()
        // Starts a payment first, so the challenge follows an in-progress transaction as it would
        // in a real flow.
        transaction.value = TransactionState.Initial

        // The challenge carries a loopback URL.
        transaction.value = TransactionState.ThreeDSChallenge("http://127.0.0.1/3ds")

        // The sheet keeps the web view hidden for the challenge.
        assertSame(WebViewState.Hide, sheet.state.webViewState)
        // The button leaves LOADING and is enabled again.
        assertEquals(PayButtonState.ENABLED, sheet.state.bottomBarState.buttonState)
        // The button text returns to PAY, the same text as before the payment started.
        assertEquals(PayButtonText.PAY, sheet.state.bottomBarState.buttonClickText)
    }
}
