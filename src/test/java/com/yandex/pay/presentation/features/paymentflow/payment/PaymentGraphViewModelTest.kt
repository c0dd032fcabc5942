/*
 * Runs the payment graph's view model end to end under Robolectric against a local PaymentBackend,
 * with real repositories and use cases wired by hand around a StandInSession. The Graph helper
 * builds both the cart interactor and the URL interactor, lets PaymentModule pick one from the
 * payment data, and sets a freshly bound card as the default method. For cart data it also prices
 * the sheet before any test pays. The router's navigator only records each FullscreenCommand, so
 * tests pump the main looper with await until a condition holds, then assert on the routed
 * commands, the transaction state, the stored result and the session's analytics events.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.navigation.NavController
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.OrderId
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.StandInSession
import com.yandex.pay.YPayResult
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl
import com.yandex.pay.base.network.converters.BrowserDataConverter
import com.yandex.pay.base.network.converters.OrderConverters
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.bolt.R
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.di.AppNetworkModule
import com.yandex.pay.core.network.models.CartDto
import com.yandex.pay.core.network.models.CartItemDto
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.models.QuantityDto
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsCache
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsRepository
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsCache
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.SplitPayment
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitStatus
import com.yandex.pay.presentation.features.paymentflow.di.PaymentModule
import com.yandex.pay.presentation.navigation.screen.PayPaymentScreens
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The payment graph pays through the interactor of the launch's payment data (cart or payment URL,
 * as the payment module picks it) and routes each state of the payment to its screen, on the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentGraphViewModelTest {

    /**
     * This is a var because a Graph built with authorize = true replaces it with another backend,
     * and tearDown stops whichever one is current.
     */
    private var backend = PaymentBackend().start()
    /**
     * Its id "m-1" is the same merchant id that the URL test sends in its create request.
     */
    private val merchant = MerchantData(MerchantId("m-1"), MerchantName("Witch Match"), null)
    private val config = BaseConfig(merchant, Environment.SANDBOX)
    /**
     * Shared by both interactors and the RestartPaymentHandler, and read directly by the tests
     * through get().
     */
    private val results = PaymentResultRepositoryImpl()
    /**
     * Graph's init puts the bound card here, and both flows read it through
     * GetDefaultPaymentMethodUseCase.
     */
    private val defaultMethod = DefaultUserPaymentMethodRepository()
    /**
     * onFormStarted runs here so a form id exists before any test, and the network-loss test can
     * compare it with the id after the restart.
     */
    private val formIds = FormIdHolder(FormIdGenerator(SessionId("merchant.session"))).apply { onFormStarted() }
    /**
     * Each command the navigator receives is appended in order, and tests compare the whole list,
     * so any extra navigation fails them.
     */
    private val commands = mutableListOf<FullscreenCommand>()
    /**
     * Both scopes use Dispatchers.Unconfined, so the router's coroutines start on the calling
     * thread and need no dispatcher to be drained.
     */
    private val router = FullscreenRouterImpl(object : CoroutineScopes {
        override val main = CoroutineScope(Dispatchers.Unconfined)
        override val default = CoroutineScope(Dispatchers.Unconfined)
    }, emptyMap()).apply {
        // The activity supplier errors if it is ever asked for, because the overridden
        // applyCommand below only records and never touches an activity.
        setNavigator(object : FullscreenNavigator(
            FullscreenNavigatorSettings({ error("no activity") }, NavController(RuntimeEnvironment.getApplication())),
        ) {
            override fun applyCommand(command: FullscreenCommand) {
                // Records the command instead of navigating, so the list is the only trace of
                // routing.
                commands += command
            }
        })
    }
    /**
     * Graph builds its PaymentSheetRepositoryImpl from this cart whatever data it is given, so the
     * sheet always holds one "coins_small" product.
     */
    private val cart = PaymentData.CartFlowData(
        PaymentCart(listOf(Product("coins_small", Quantity("1")))), CurrencyCode.RUB, PaymentType.InApp, OrderId("game-order-1"),
    )

    @After
    fun tearDown() {
        // Stops the backend the last Graph may have swapped in, not only the one created with the
        // field.
        backend.stop()
        // Clears this system property so it does not carry into the next test.
        System.clearProperty("ypay.backend.url")
    }

    /** The graph's view model for [data], paying with the payer's bound card; the interactor that the module picked. */
    private inner class Graph(data: PaymentData, authorize: Boolean = false) {
        /**
         * This init block is declared before session, and initializers run in declaration order,
         * so session is built on the replaced backend.
         */
        init {
            if (authorize) {
                // Stops the field's backend first so that only one backend stays running.
                backend.stop()
                backend = PaymentBackend(authorize = { true }).start()
            }
        }

        // Slow enough polls that the test's confirmation of a 3DS page comes before the backend gives up.
        val session = StandInSession(backend, PollingOptions(intervalMillis = 5, maxAttempts = 2_000))
        /**
         * A single set of dispatchers is shared by every use case below, so they all schedule on
         * the session's threads.
         */
        private val dispatchers = session.dispatchers
        private val converters = OrderConverters()
        /**
         * Both renders and the cart interactor read this sheet, and the init block prices it.
         */
        private val sheets = PaymentSheetRepositoryImpl(cart, CreatePaymentSheetUseCase(dispatchers, config), PaymentSheetMemoryCache())
        private val renders = RenderDetailsRepository(
            GetRenderDetailsUseCase(BackendGetRenderDetailsUseCase(dispatchers, converters, session.pay)), RenderDetailsCache(), sheets,
        )
        /**
         * Passed both to the pricing use case in init and, through two use-case layers, to the
         * cart interactor's billing-contact check.
         */
        private val requiredFields = RequiredFieldsRepositoryImpl()
        private val cashback = CashbackRepositoryImpl()
        /**
         * The only contact in the repository, marked isSelected, so the selected-contact chain has
         * one to return.
         */
        private val contact = Contact(ContactId("c1"), "Ann", null, "ann@example.com", null)
        private val contacts = BillingContactsRepositoryImpl().apply {
            reduce { BillingContactsState.Data(mapOf(contact.id to BillingContact(contact, ValidationStatus(emptySet()), isSelected = true))) }
        }
        /**
         * The check and start use cases are shared by the cart interactor and all three URL
         * processors.
         */
        private val check = CheckTrxUseCase(BackendCheckTrxUseCase(dispatchers, session.pay, session.metrica))
        private val start = StartTrxUseCase(BackendStartTrxUseCase(dispatchers, BrowserDataConverter(), session.pay))
        /**
         * The selected-contact and required-field arguments are nested use cases, each layer
         * wrapping the next around the contacts and requiredFields repositories built above.
         */
        private val cartFlow = PaymentInteractorCartFlow(
            dispatchers, sheets,
            GetCurrentDefaultCardUseCase(dispatchers, GetDefaultPaymentMethodUseCase(dispatchers, defaultMethod)),
            renders, CreateOrderUseCase(BackendCreateOrderUseCase(dispatchers, converters, session.pay)), start, check,
            GetCashbackUseCase(dispatchers, cashback), GetCurrentSelectedBillingContactUseCase(dispatchers, GetSelectedBillingContactFlowUseCase(dispatchers, GetBillingContactsFlowUseCase(dispatchers, GetBillingContactsStateFlowUseCase(dispatchers, contacts)))),
            IsBillingContactRequiredUseCase(dispatchers, GetCurrentRequiredFieldsUseCase(dispatchers, GetRequiredFieldsFlowUseCase(dispatchers, requiredFields))), results, session.auth, session.metrica,
        )
        /**
         * The cast sits inside the lambda, so building this for cart data does not fail; it would
         * throw a ClassCastException only if the lambda were invoked with cart data.
         */
        private val orders = OrderByUrlDetailsRepository(
            OrderByUrlDetailsCache(),
            GetOrderByUrlUseCase(BackendGetOrderByUrlUseCase(dispatchers, converters, session.pay)),
            { data as PaymentData.PaymentUrlFlowData },
        )
        private val binding = SessionBindingUseCase(BackendSessionBindingUseCase(dispatchers, session.pay))
        /**
         * Each processor gets its own GetCashbackUseCase, but all of them read the same cashback
         * repository.
         */
        private val urlFlow = PaymentInteractorUrlFlow(
            dispatchers, session.auth, results, session.metrica,
            CardTransactionProcessor(config, GetCashbackUseCase(dispatchers, cashback), orders, binding, start, check, session.metrica),
            SplitTransactionProcessor(
                config, GetCashbackUseCase(dispatchers, cashback), FeaturesFactoriesHolder(emptyMap()), orders, binding, start, check,
                AppNetworkModule().providesKotlinSerializer(KotlinSerializer()), session.metrica,
            ),
            SbpFullPaymentTransactionProcessor(config, GetCashbackUseCase(dispatchers, cashback), orders, binding, start, check, session.metrica),
            GetDefaultPaymentMethodUseCase(dispatchers, defaultMethod),
        )
        /**
         * The choice made here shows in the steps as "cart_flow" or "url_flow".
         */
        val interactor: PaymentInteractor = PaymentModule.providePaymentInteractor(data, urlFlow, cartFlow)
        /**
         * The restart handler shares router, results and formIds with the tests, which is what
         * lets the network-loss test observe its effects.
         */
        val model = PaymentGraphViewModel(router, interactor, RestartPaymentHandler(router, results, formIds), session.metrica)

        init {
            // Binds a card on the session and makes it the default, which both flows need before a
            // payment starts.
            defaultMethod.reduce { DefaultPaymentMethodRepositoryState.Data(session.userCard(session.bindCard())) }
            // The sheet prices the cart before the user pays.
            if (data is PaymentData.CartFlowData) runBlocking {
                // runBlocking makes pricing finish before the constructor returns, so startPayment
                // sees a priced sheet; this runs only for cart data.
                GetPaymentDetailsCartFlowUseCase(
                    dispatchers, sheets, requiredFields, cashback, renders,
                    RequestBoltCashbackUseCase(BackendGetBoltCashbackUseCase(dispatchers, session.pay)),
                    merchant, CartInfoRepositoryImpl(), session.metrica,
                ).execute(null)
            }
        }

        /** The payment's analytics steps, with the flow and split they report. */
        val steps get() = session.events.filter { it.name.startsWith("payment_process") }
            .map { listOf(it.name, it.additionalParams["payment_type"], it.additionalParams["split_type"]) }
    }

    /**
     * Builds the command that routing to screen is expected to record, for comparison with the
     * entries in commands.
     */
    private fun navigatedTo(screen: PayPaymentScreens) = FullscreenCommand.NavLocal(screen.screenKey)

    /** Runs the main thread until [condition] holds; the backend answers on the network's threads. */
    private fun await(condition: () -> Boolean) {
        // Sets a 20-second deadline measured from the first check.
        val end = System.currentTimeMillis() + 20_000
        // The condition is checked before idling, so one that already holds returns at once.
        while (!condition()) {
            // On timeout this throws an IllegalStateException whose message lists every command
            // routed so far.
            check(System.currentTimeMillis() < end) { "timed out; routed $commands" }
            // Runs the tasks queued on the main looper, where the view model's results are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle()
            // A 1 ms sleep gives the network threads time to progress between idles.
            Thread.sleep(1)
        }
    }

    @Test
    fun aPaidCartGoesThroughTheCartInteractorToTheSuccessScreen() {
        // authorize = true swaps in a backend whose authorize callback returns true, which lets
        // the card payment succeed.
        val graph = Graph(cart, authorize = true)

        graph.model.startPayment()
        // Waits only for the first command, so the assertion below also proves that no other
        // screen came before the success screen.
        await { commands.isNotEmpty() }

        assertEquals(listOf(navigatedTo(PayPaymentScreens.SuccessScreen)), commands)
        assertTrue(graph.interactor.transactionState().value is TransactionState.Success)
        // The first event reports the cart flow and "no_split".
        assertEquals(listOf("payment_process_started", "cart_flow", "no_split"), graph.steps.first())
        // The last event has no split_type entry, so the lookup yields null.
        assertEquals(listOf("payment_process_finished", "cart_flow", null), graph.steps.last())
    }

    @Test
    fun aSplitByUrlShowsTheSplitPageThenTheWaitThenTheUnpaidEnd() {
        val url = runBlocking {
            // A separate session with default polling, used only to create the order on the same
            // backend.
            val session = StandInSession(backend)
            // Fails the test at once through getOrThrow if the backend rejects the order.
            val order = session.pay.create(CreateRequestDto("m-1", "RUB", CartDto(listOf(CartItemDto("coins_medium", QuantityDto("1")))))).getOrThrow()
            "${backend.url}pay/${order.orderId.value}"
        }
        // No authorize flag, so this runs on the backend created with the field.
        val graph = Graph(PaymentData.PaymentUrlFlowData(url))
        // The plan's values go to startSplitPayment unchanged and are not checked afterwards.
        val plan = SplitPlan(
            ConstructorId("split_4_2w"), "0", "229.00",
            listOf(SplitPayment(SplitStatus.COMING, "57.25", Date())), isFirstPayRequired = true, isUpgradeRequired = false,
        )

        graph.model.startSplitPayment(plan)
        await { navigatedTo(PayPaymentScreens.Payment3DSScreen) in commands }
        // The split page tells the payment that the payer is done; the payment waits for the backend, which learns it next.
        val page = graph.interactor.transactionState().value as TransactionState.ThreeDSChallenge
        // single() also requires that exactly one JavaScript interface is registered.
        page.postMessageJavascriptInterfaces.single().receiveMessage("""{"type":"bnpl-payment-success"}""")
        await { navigatedTo(PayPaymentScreens.LoadingScreen) in commands }
        // With 5 ms between polls and at most 2,000 attempts, polling spans at least 10,000 ms of
        // intervals, which leaves time for this confirmation.
        graph.session.confirm3ds(page.challengeUrl)
        await { navigatedTo(PayPaymentScreens.ErrorScreen) in commands }

        // Compares the full list, so the three screens must come in exactly this order with
        // nothing between them.
        assertEquals(
            listOf(PayPaymentScreens.Payment3DSScreen, PayPaymentScreens.LoadingScreen, PayPaymentScreens.ErrorScreen).map(::navigatedTo),
            commands,
        )
        assertEquals(listOf("payment_process_started", "url_flow", "bnpl_split"), graph.steps.first())
        // The stored outcome is a Failure even though the page reported success.
        assertTrue(results.get() is YPayResult.Failure)
    }

    @Test
    fun aPaymentThatLosesTheNetworkStartsOverFromTheSheet() {
        val graph = Graph(cart)
        // Taken before paying, to prove that the restart generated a new form id.
        val formId = formIds.getFormId()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network an empty NetworkCapabilities, so the device reports no usable
        // connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        graph.model.startPayment()
        await { commands.isNotEmpty() }

        // The only command goes back to the payment fragment, that is, to the sheet.
        assertEquals(listOf(FullscreenCommand.BackToScreen(R.id.ypay_paymentfragment)), commands)
        // The stored result is Cancelled rather than a Failure.
        assertEquals(YPayResult.Cancelled, results.get())
        assertNotEquals(formId, formIds.getFormId())
        // The interactor's state is back at NotStarted, so a new payment can begin.
        assertEquals(TransactionState.NotStarted, graph.interactor.transactionState().value)
    }
}
