/*
 * Wires the cart flow's repositories and use cases to a running backend and its session, then
 * checks what the payment details step renders and how a payment through the cart interactor ends.
 * JUnit makes a new instance for each test, so each test gets its own backend from the fields, and
 * tearDown stops it. CartFlow builds one graph per cart in which the details use case and the
 * payment interactor share the same sheet, render, required-fields, cashback and cart
 * repositories. The details step fills those shared repositories. A test calls payer before pay,
 * and pay runs details before processPayment. The last test drives the SBP processor on its own
 * against an order found by its URL.
 */
package com.yandex.pay.domain

import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.OrderId
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.cashback.getOn
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl
import com.yandex.pay.base.network.converters.OrderConverters
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsCache
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsRepository
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase
import com.yandex.pay.YPayResult
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.network.converters.BrowserDataConverter
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow
import kotlinx.coroutines.flow.toList
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase
import com.yandex.pay.core.network.models.CartDto
import com.yandex.pay.core.network.models.CartItemDto
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.models.QuantityDto
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsCache
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A cart's payment details and its payment through the cart flow's use cases, repositories and interactor, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartFlowTest {

    /**
     * A var because one test stops this backend and starts another with a different authorize
     * rule. tearDown stops only the backend this field holds at the end.
     */
    private var backend = PaymentBackend().start()
    /**
     * Reassigned together with backend. CartFlow reads session when it is built, so it must be
     * built after any swap.
     */
    private var session = StandInSession(backend)
    /**
     * The id "m-1" is also the merchant id that orderByUrl creates its order under.
     */
    private val merchant = MerchantData(MerchantId("m-1"), MerchantName("Witch Match"), null)
    private val dispatchers = session.dispatchers
    /**
     * One converter instance serves the render, create-order and order-by-URL backend use cases.
     */
    private val converters = OrderConverters()

    /**
     * Each pair is a product id and its quantity as text. For example, "coins_small" to "2"
     * becomes Product("coins_small", Quantity("2")). Every cart uses RUB, in-app payment and order
     * id "game-order-1", which the first test expects back in the details.
     */
    private fun cart(vararg items: Pair<String, String>) =
        PaymentData.CartFlowData(
            PaymentCart(items.map { (id, count) -> Product(id, Quantity(count)) }),
            CurrencyCode.RUB,
            PaymentType.InApp,
            OrderId("game-order-1"),
        )

    /**
     * Inner so it reads the test's current session, dispatchers, merchant and converters. Kotlin
     * runs the property initializers in declaration order, and later ones take earlier ones:
     * renders needs sheets, and details and payment need renders. Reordering them would pass
     * values that are not yet set.
     */
    private inner class CartFlow(data: PaymentData.CartFlowData) {
        // The payment sheet is built from this cart's data and a sandbox config. The same instance
        // goes to renders and to the payment interactor.
        val sheets = PaymentSheetRepositoryImpl(data, CreatePaymentSheetUseCase(dispatchers, BaseConfig(merchant, Environment.SANDBOX)), PaymentSheetMemoryCache())
        // Renders ask the backend through session.pay, keep their results in a fresh cache, and
        // are built over the same sheets instance.
        val renders = RenderDetailsRepository(
            GetRenderDetailsUseCase(BackendGetRenderDetailsUseCase(dispatchers, converters, session.pay)),
            RenderDetailsCache(),
            sheets,
        )
        // Empty at first. After a successful details call it holds the billing fields the cart
        // needs; the first test expects EMAIL.
        val requiredFields = RequiredFieldsRepositoryImpl()
        // Starts empty. The second test expects it to still be null after a render that failed.
        val cashback = CashbackRepositoryImpl()
        // Holds the rendered cart details after a successful details call; like cashback, it stays
        // null when rendering fails.
        val carts = CartInfoRepositoryImpl()
        // Receives the same repositories the interactor reads, plus a bolt cashback request to the
        // backend. The tests show it publishing required fields, cashback and cart details into
        // them on success.
        val details = GetPaymentDetailsCartFlowUseCase(
            dispatchers, sheets, requiredFields, cashback, renders,
            RequestBoltCashbackUseCase(BackendGetBoltCashbackUseCase(dispatchers, session.pay)),
            merchant, carts, session.metrica,
        )
        // Empty until payer reduces it to the payer's bound card.
        val defaultMethod = DefaultUserPaymentMethodRepository()
        // Empty until payer puts one selected contact into it.
        val billingContacts = BillingContactsRepositoryImpl()
        // The interactor records the payment's outcome here; tests read it with get() after pay.
        val results = PaymentResultRepositoryImpl()
        // The default card comes from defaultMethod, and the selected billing contact from
        // billingContacts, each through a chain of use cases. Whether a contact is required comes
        // from requiredFields, and cashback from the cashback repository. The create-order, start
        // and check transaction use cases all reach the backend through session.pay.
        val payment = PaymentInteractorCartFlow(
            dispatchers, sheets,
            GetCurrentDefaultCardUseCase(dispatchers, GetDefaultPaymentMethodUseCase(dispatchers, defaultMethod)),
            renders,
            CreateOrderUseCase(BackendCreateOrderUseCase(dispatchers, converters, session.pay)),
            StartTrxUseCase(BackendStartTrxUseCase(dispatchers, BrowserDataConverter(), session.pay)),
            CheckTrxUseCase(BackendCheckTrxUseCase(dispatchers, session.pay, session.metrica)),
            GetCashbackUseCase(dispatchers, cashback),
            GetCurrentSelectedBillingContactUseCase(dispatchers, GetSelectedBillingContactFlowUseCase(dispatchers, GetBillingContactsFlowUseCase(dispatchers, GetBillingContactsStateFlowUseCase(dispatchers, billingContacts)))),
            IsBillingContactRequiredUseCase(dispatchers, GetCurrentRequiredFieldsUseCase(dispatchers, GetRequiredFieldsFlowUseCase(dispatchers, requiredFields))),
            results, session.auth, session.metrica,
        )

        /** The payer's bound card is the default, and a contact with an email is selected. */
        fun payer(contactEmail: String? = "ann@example.com") = apply {
            // The card bound on the backend becomes the default payment method, because bindCard's
            // result is passed to userCard.
            defaultMethod.reduce { DefaultPaymentMethodRepositoryState.Data(session.userCard(session.bindCard())) }
            // Only the email varies between tests; the other optional parts of the contact stay
            // null.
            val contact = Contact(ContactId("c1"), "Ann", null, contactEmail, null)
            // The status lists the contact's invalid fields. With no email it marks EMAIL, the
            // field the first test shows this cart requires, so that contact fails validation.
            val status = ValidationStatus(if (contactEmail == null) setOf(Field.EMAIL) else emptySet())
            // One contact, marked selected, keyed by its id, is what the selected-contact chain of
            // use cases reads from.
            billingContacts.reduce { BillingContactsState.Data(mapOf(contact.id to BillingContact(contact, status, isSelected = true))) }
        }

        /** Pays as the payment screen does: its details first, then the payment, to its end. */
        fun pay(): List<TransactionState> = runBlocking {
            // The response is ignored. The call is made for what it writes into the shared
            // repositories before the payment reads them.
            details.execute(null)
            // toList collects until the flow completes, so the list ends with the payment's final
            // state.
            payment.processPayment().toList()
        }
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun tearDown() {
        // Stops whichever backend the field holds, including the one that a test swapped in.
        backend.stop()
        // Clears the ypay.backend.url system property so no value of it outlives this test's
        // backend.
        System.clearProperty("ypay.backend.url")
    }

    @Test
    fun aCartIsRenderedWithItsCashbackRequiredFieldsAndPaymentMethods() = runBlocking {
        val flow = CartFlow(cart("coins_small" to "2", "starter_pack" to "1"))

        // The cast throws, failing the test, if the response is an error.
        val details = (flow.details.execute(null) as PaymentDetailsResponse.Success).paymentDetails

        assertEquals(OrderId("game-order-1"), details.orderId)
        // coins_small costs 75.00, as the paid test shows: 2 × 75.00 = 150.00, plus 99.00 for the
        // starter pack, gives 249.00.
        assertEquals("249.00", details.cartDetails.cart.total)
        // Items keep the cart's order, and each total is its quantity times its price.
        assertEquals(listOf("Pouch of coins" to "150.00", "Starter pack" to "99.00"), details.cartDetails.cart.items.map { it.title to it.total })
        assertEquals(CurrencyCode.RUB, details.cartDetails.currencyCode)
        // Only card payment is offered for this cart: split is disabled and SBP is off.
        assertEquals(PaymentFlowDetails(PaymentFlowDetails.Split.Disabled, card = true, sbp = false), details.paymentFlowsDetails)
        // 5% of 249.00, whole points.
        assertEquals("12", details.cashback.getOn({ "none" }, { "limit" }, { "almost $it" }, { it }))
        // The details step publishes the cart's billing fields into the shared repository that
        // IsBillingContactRequiredUseCase reads.
        assertEquals(setOf(Field.EMAIL), flow.requiredFields.stateFlow.value.billingFields)
        // The cashback in the response and the one in the repository are equal, so the
        // interactor's GetCashbackUseCase sees what the screen showed.
        assertEquals(details.cashback, flow.cashback.stateFlow.value)
        assertEquals(details.cartDetails, flow.carts.stateFlow.value)
    }

    @Test
    fun aCartThatCannotBeRenderedIsAnErrorAndIsReported() = runBlocking {
        // A product id the backend does not know makes the render fail.
        val flow = CartFlow(cart("no_such_product" to "1"))

        val response = flow.details.execute(null)

        // A failed render gives an Error response rather than throwing out of execute.
        assertTrue(response is PaymentDetailsResponse.Error)
        // The failure is also reported to the session's error list as a NetworkException.
        assertTrue(session.errors.any { it is NetworkException })
        // Nothing is written into the shared repositories when rendering fails.
        assertNull(flow.cashback.stateFlow.value)
        assertNull(flow.carts.stateFlow.value)
    }

    @Test
    fun aPaymentThroughTheCartInteractorEndsUnpaid() {
        // payer() gives the default card and a selected contact with an email, so the payment gets
        // past the contact check.
        val flow = CartFlow(cart("coins_small" to "1")).payer()

        val states = flow.pay()

        // Initial is emitted before any request.
        assertEquals(TransactionState.Initial, states.first())
        // By default this backend does not authorize the payment, so the flow ends with an Error
        // that carries a reason code; both casts fail the test otherwise.
        val error = (states.last() as TransactionState.Error).exception as TransactionError.ErrorReasonCode
        assertEquals(TransactionError.ErrorReasonCode.Code.TRANSACTION_AQCUIRING_ERROR, error.reasonCode)
        // The interactor's state flow keeps the last emitted state after the flow completes.
        assertEquals(states.last(), flow.payment.transactionState().value)
        // An unpaid end is recorded as a Failure result.
        assertTrue(flow.results.get() is YPayResult.Failure)
    }

    @Test
    fun aPaymentEndsAuthorizedWhenTheTestSetsTheBackendToPaid() {
        // Stops the field's first backend before replacing it; otherwise nothing would ever stop
        // it.
        backend.stop()
        // With authorize always true, the backend ends the payment as paid.
        backend = PaymentBackend(authorize = { true }).start()
        // A new session over the new backend, built before CartFlow so that the flow uses it.
        session = StandInSession(backend)
        val flow = CartFlow(cart("coins_small" to "1")).payer()

        // The cast fails the test unless the last state is Success.
        val success = flow.pay().last() as TransactionState.Success

        // One coins_small at 75.00.
        assertEquals("75.00", success.transactionData.cart.total)
        // 5% of 75.00 is 3.75, kept as whole points, which gives "3".
        assertEquals("3", success.transactionData.cashback?.amount)
        // A paid end is recorded as a Success that carries the transaction's order id.
        assertEquals(YPayResult.Success(success.transactionData.orderId), flow.results.get())
    }

    @Test
    fun aRequiredContactThatIsNotValidStopsThePaymentBeforeAnOrder() {
        // A null email makes the selected contact invalid for the EMAIL field the cart requires.
        val flow = CartFlow(cart("coins_small" to "1")).payer(contactEmail = null)

        val states = flow.pay()

        // The payment stops with an Other error, not a backend reason code.
        assertTrue((states.last() as TransactionState.Error).exception is TransactionError.Other)
        // The reported error's cause is an IllegalArgumentException, which comes from the contact
        // check rather than from a network call.
        assertTrue(session.errors.any { it.cause is IllegalArgumentException })
    }

    /** The order that the merchant made, found by its payment URL as the URL flow finds it. */
    private fun orderByUrl() = runBlocking {
        // The order is created straight through session.pay for merchant "m-1" with one
        // coins_medium. getOrThrow fails the test if the backend refuses to create it.
        val order = session.pay.create(CreateRequestDto("m-1", "RUB", CartDto(listOf(CartItemDto("coins_medium", QuantityDto("1")))))).getOrThrow()
        // Each call builds a fresh cache. The lambda gives the URL flow's payment data, which is
        // the order's URL under the backend's pay path.
        OrderByUrlDetailsRepository(
            OrderByUrlDetailsCache(),
            GetOrderByUrlUseCase(BackendGetOrderByUrlUseCase(dispatchers, converters, session.pay)),
            { PaymentData.PaymentUrlFlowData("${backend.url}pay/${order.orderId.value}") },
        )
    }

    @Test
    fun anSbpPaymentThatTheBackendRefusesStartsNoStatusChecks() = runBlocking {
        // Records every state the processor emits through its collector.
        val states = mutableListOf<TransactionState>()
        // Built directly, outside any interactor, over a fresh cashback repository and the order
        // found by orderByUrl.
        val processor = SbpFullPaymentTransactionProcessor(
            BaseConfig(merchant, Environment.SANDBOX),
            GetCashbackUseCase(dispatchers, CashbackRepositoryImpl()),
            orderByUrl(),
            SessionBindingUseCase(BackendSessionBindingUseCase(dispatchers, session.pay)),
            StartTrxUseCase(BackendStartTrxUseCase(dispatchers, BrowserDataConverter(), session.pay)),
            CheckTrxUseCase(BackendCheckTrxUseCase(dispatchers, session.pay, session.metrica)),
            session.metrica,
        )
        // A token the backend does not accept as a payment method for this order.
        val token = UserSbpToken(UserSbpToken.Id("sbp-1"), "Bank", UserSbpToken.MemberId("m"), UserSbpToken.BankName("Bank", "Bank"), "", null)

        // runCatching keeps the exception that process throws. If nothing is thrown,
        // exceptionOrNull gives null and the cast below fails the test.
        val failure = runCatching { processor.process(FlowCollector { states += it }, token) }.exceptionOrNull()

        // The refusal reaches the caller as an HttpException with the backend's reason code.
        assertEquals("INVALID_PAYMENT_METHOD", (failure as NetworkException.HttpException).reasonCode)
        // No state was emitted, so the refusal came before any transaction status check started.
        assertTrue(states.isEmpty())
    }
}
