/*
 * Creates orders directly on the backend and pays them by their payment URL. A card payment goes
 * through PaymentInteractorUrlFlow, which is built over card, split and SBP processors. A payment
 * in parts goes straight through SplitTransactionProcessor, with a collector that confirms the
 * page and posts its message. The order helper returns the URL, and orders(url) builds a fresh
 * repository and cache around it on every call, so each processor reads the order on its own. Two
 * tests also check the URL flow's payment details and the validation of payment data.
 */
package com.yandex.pay.domain

import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.Metadata
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.core.usecases.network.merchant.GetSplitMerchantDataUseCase
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.base.network.converters.BnplSplitPlanConverter
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase
import com.yandex.pay.base.network.usecases.creditpayment.BackendGetSplitMerchantDataUseCase
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.core.remoteconfig.RemoteConfig
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataCache
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.StandInSession
import com.yandex.pay.YPayResult
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionError.ErrorReasonCode.Code
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl
import com.yandex.pay.base.network.converters.BrowserDataConverter
import com.yandex.pay.base.network.converters.OrderConverters
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase
import com.yandex.pay.base.network.usecases.url.BackendGetMerchantIdByUrlUseCase
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.network.di.AppNetworkModule
import com.yandex.pay.core.network.models.CartDto
import com.yandex.pay.core.network.models.CartItemDto
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.models.QuantityDto
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsCache
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.models.SplitTransactionData
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.SplitPayment
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitStatus
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An order that the merchant made, paid by its payment URL: with a card through the URL interactor, and in parts through the split processor, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UrlFlowTest {

    /**
     * Started for each test instance and stopped in tearDown.
     */
    private val backend = PaymentBackend().start()
    private val session = StandInSession(backend)
    private val merchant = MerchantData(MerchantId("m-1"), MerchantName("Witch Match"), null)
    /**
     * One sandbox config for every processor, details use case and validator built here.
     */
    private val config = BaseConfig(merchant, Environment.SANDBOX)
    private val dispatchers = session.dispatchers
    /**
     * The interactor records each payment's outcome here.
     */
    private val results = PaymentResultRepositoryImpl()
    /**
     * Tests reduce it to a card or an SBP token before the interactor reads it.
     */
    private val defaultMethod = DefaultUserPaymentMethodRepository()
    /**
     * A plan for the 229.00 that one coins_medium costs. Its single coming payment of 57.25 is a
     * quarter of that total, and the first payment is required.
     */
    private val plan = SplitPlan(
        ConstructorId("split_4_2w"), "0", "229.00",
        listOf(SplitPayment(SplitStatus.COMING, "57.25", Date())), isFirstPayRequired = true, isUpgradeRequired = false,
    )

    /**
     * Runs after every test.
     */
    @After
    fun tearDown() {
        backend.stop()
        // Clears the ypay.backend.url system property so no value of it outlives this backend.
        System.clearProperty("ypay.backend.url")
    }

    /** The payment URL of an order that the merchant made; its metadata may ask for the bank's 3DS page. */
    private fun order(merchantId: String = "m-1", metadata: String? = null) = runBlocking {
        // One coins_medium, which the tests expect to total 229.00.
        val cart = CartDto(listOf(CartItemDto("coins_medium", QuantityDto("1"))))
        // The metadata string goes to the backend unchanged, as MetadataUrlFlowRepository later
        // reads it back. getOrThrow fails the test if the order cannot be created.
        val order = session.pay.create(CreateRequestDto(merchantId, "RUB", cart, metadata)).getOrThrow()
        "${backend.url}pay/${order.orderId.value}"
    }

    /**
     * A new cache each call. The lambda hands the URL to the repository as URL flow payment data.
     */
    private fun orders(url: String) = OrderByUrlDetailsRepository(
        OrderByUrlDetailsCache(),
        GetOrderByUrlUseCase(BackendGetOrderByUrlUseCase(dispatchers, OrderConverters(), session.pay)),
        { PaymentData.PaymentUrlFlowData(url) },
    )

    /**
     * Built without feature factories and with the serializer provided by the network module.
     */
    private fun split(url: String) = SplitTransactionProcessor(
        config, GetCashbackUseCase(dispatchers, CashbackRepositoryImpl()), FeaturesFactoriesHolder(emptyMap()), orders(url),
        SessionBindingUseCase(BackendSessionBindingUseCase(dispatchers, session.pay)),
        StartTrxUseCase(BackendStartTrxUseCase(dispatchers, BrowserDataConverter(), session.pay)),
        CheckTrxUseCase(BackendCheckTrxUseCase(dispatchers, session.pay, session.metrica)),
        AppNetworkModule().providesKotlinSerializer(KotlinSerializer()), session.metrica,
    )

    /**
     * The card and SBP processors share these four use cases. split(url) builds its own.
     */
    private fun interactor(url: String) = with(session) {
        val cashback = GetCashbackUseCase(dispatchers, CashbackRepositoryImpl())
        val binding = SessionBindingUseCase(BackendSessionBindingUseCase(dispatchers, pay))
        val start = StartTrxUseCase(BackendStartTrxUseCase(dispatchers, BrowserDataConverter(), pay))
        val check = CheckTrxUseCase(BackendCheckTrxUseCase(dispatchers, pay, metrica))
        // Given the default payment method use case, the interactor chooses how to pay from the
        // default method and the plan passed to processPayment.
        PaymentInteractorUrlFlow(
            dispatchers, auth, results, metrica,
            CardTransactionProcessor(config, cashback, orders(url), binding, start, check, metrica),
            split(url),
            SbpFullPaymentTransactionProcessor(config, cashback, orders(url), binding, start, check, metrica),
            GetDefaultPaymentMethodUseCase(dispatchers, defaultMethod),
        )
    }

    /** Pays [url] in parts with the payer's card; on the split page, the page posts [message] once the payer confirmed it. */
    private fun payInParts(url: String, message: String): List<TransactionState> = runBlocking {
        // Gives up after 60 seconds with a timeout exception, so a split that never ends fails the
        // test instead of hanging it.
        withTimeout(60_000) { payInPartsUntilTheEnd(url, message) }
    }

    /**
     * Must be called inside a coroutine; process suspends until the split ends.
     */
    private suspend fun payInPartsUntilTheEnd(url: String, message: String): List<TransactionState> {
        // Every state the split emits, in order.
        val states = mutableListOf<TransactionState>()
        split(url).process(
            FlowCollector { state ->
                states += state
                // Only the challenge state opens the split page.
                if (state is TransactionState.ThreeDSChallenge) {
                    // The challenge is confirmed on the backend first, so the payer has confirmed
                    // it before the page's message is posted.
                    session.confirm3ds(state.challengeUrl)
                    // single throws unless the page offers exactly one message interface; the
                    // message then tells the processor how the page ended.
                    state.postMessageJavascriptInterfaces.single().receiveMessage(message)
                }
            },
            SplitTransactionData(plan, session.userCard(session.bindCard())),
        )
        return states
    }

    @Test
    fun aCardPaymentByUrlPassesThe3dsPageWithTheSessionCookieAndEndsUnpaid() = runBlocking {
        // Metadata asking for the bank's 3DS page, so the payment passes through a challenge.
        val url = order(metadata = """{"threeds": true}""")
        // The default method is a newly bound card.
        defaultMethod.reduce { DefaultPaymentMethodRepositoryState.Data(session.userCard(session.bindCard())) }
        val payment = interactor(url)

        // A null plan pays in full. onEach inspects each state as it passes, without changing the
        // flow.
        val states = payment.processPayment(null).onEach {
            if (it is TransactionState.ThreeDSChallenge) {
                // The screen opens the page from the interactor's state, signed in by the session's cookie.
                val page = payment.transactionState().value as TransactionState.ThreeDSChallenge
                // The page gets exactly one cookie, built from the session's token.
                assertEquals(listOf("Session_id=OAUTH_PREFIX${session.token.value}"), page.cookies.map { c -> c.cookie })
                // Confirming on the backend lets the payment go on past the page.
                session.confirm3ds(page.challengeUrl)
            }
        }.toList()

        assertEquals(TransactionState.Initial, states.first())
        assertTrue(states.any { it is TransactionState.ThreeDSChallenge })
        val error = states.last() as TransactionState.Error
        assertEquals(Code.TRANSACTION_AQCUIRING_ERROR, (error.exception as TransactionError.ErrorReasonCode).reasonCode)
        // The error keeps the transaction data of the order: 229.00 for one coins_medium.
        assertEquals("229.00", error.transactionData!!.cart.total)
        // The interactor's state flow keeps the final error.
        assertEquals(error, payment.transactionState().value)
        assertTrue(results.get() is YPayResult.Failure)
    }

    @Test
    fun aSplitWithAnSbpTokenIsAnErrorBeforeAnyRequest() = runBlocking {
        // An SBP token cannot pay in parts.
        val token = UserSbpToken(UserSbpToken.Id("sbp-1"), "Bank", UserSbpToken.MemberId("m"), UserSbpToken.BankName("Bank", "Bank"), "", null)
        defaultMethod.reduce { DefaultPaymentMethodRepositoryState.Data(token) }

        // The URL names no order, yet the failure comes before any request, so the URL is never
        // fetched.
        val states = interactor("${backend.url}pay/none").processPayment(plan).toList()

        assertEquals(TransactionState.Initial, states.first())
        assertTrue((states.last() as TransactionState.Error).exception is TransactionError.Other)
        // Exactly one error is reported, and its message ends with the split flag in JSON.
        assertTrue(session.errors.single().message!!.endsWith("""{"split_payment":true}"""))
    }

    @Test
    fun aSplitPaymentPassesTheSplitPageAndEndsUnpaidWithItsPlan() {
        // The page reports success once the payer has confirmed.
        val states = payInParts(order(), """{"type":"bnpl-payment-success"}""")

        // After the page's success the payment waits for the backend, which ends it unpaid.
        assertTrue(states.any { it is TransactionState.Loading })
        // Even so, the backend ends the payment unpaid with an acquiring reason code.
        val error = states.last() as TransactionState.Error
        assertEquals(Code.TRANSACTION_AQCUIRING_ERROR, (error.exception as TransactionError.ErrorReasonCode).reasonCode)
        // The error keeps the plan that was paid with.
        assertEquals(plan, error.transactionData!!.splitPlan)
        // The reported error is the very exception in the final state, not a copy.
        assertTrue(session.errors.any { it === error.exception })
    }

    @Test
    fun aSplitThatThePageCancelsEndsWithItsReasonOrAsCancelled() {
        // Each payInParts call creates a new order and binds a new card, so the three runs do not
        // share state.
        val rejected = payInParts(order(), """{"type":"bnpl-payment-cancelled","payload":{"errorType":"rejectedWithFullPayment"}}""")
            .last() as TransactionState.Error
        val cancelled = payInParts(order(), """{"type":"bnpl-payment-cancelled"}""").last() as TransactionState.Error
        val timedOut = payInParts(order(), """{"type":"bnpl-payment-cancelled","payload":{"errorType":"timeout"}}""")
            .last() as TransactionState.Error

        // Cancelled with a rejection that allows full payment: an acquiring error, and the payer
        // may go back.
        with(rejected.exception as TransactionError.ErrorReasonCode) {
            assertEquals(Code.TRANSACTION_AQCUIRING_ERROR, reasonCode)
            assertTrue(navigateBackEnabled)
        }
        // That rejection keeps the plan in its transaction data.
        assertEquals(plan, rejected.transactionData!!.splitPlan)
        // A timeout gives PAYMENT_TIMEOUT, and going back is not allowed.
        assertEquals(Code.PAYMENT_TIMEOUT, (timedOut.exception as TransactionError.ErrorReasonCode).reasonCode)
        assertFalse((timedOut.exception as TransactionError.ErrorReasonCode).navigateBackEnabled)
        // A cancel with no reason is treated as a 3DS error and carries no transaction data.
        assertEquals(Code.THREEDS_ERROR, (cancelled.exception as TransactionError.ErrorReasonCode).reasonCode)
        assertEquals(null, cancelled.transactionData)
    }


    @Test
    fun theUrlOrdersDetailsOfferSplitPlansToAKnownUserOnly() = runBlocking {
        // The order's metadata is read back at the end of this test.
        val url = order(metadata = """{"threeds": true}""")
        // Empty at first, so the first execute sees no known user.
        val users = UserDetailsRepositoryImpl()
        val details = GetPaymentDetailsUrlFlowUseCase(
            dispatchers, FeaturesFactoriesHolder(emptyMap()), RequiredFieldsRepositoryImpl(), CashbackRepositoryImpl(), orders(url),
            RequestBoltCashbackUseCase(BackendGetBoltCashbackUseCase(dispatchers, session.pay)),
            SplitMerchantDataRepository(
                SplitMerchantDataCache(), GetSplitMerchantDataUseCase(BackendGetSplitMerchantDataUseCase(dispatchers, session.pay)), merchant,
            ),
            merchant, CartInfoRepositoryImpl(), session.metrica,
            GetSplitPlansUseCase(BackendGetSplitPlansUseCase(dispatchers, session.pay, CurrencyCodeConverter(), BnplSplitPlanConverter())),
            GetUserDetailsUseCase(dispatchers, users),
            object : RemoteConfig() {
                // All three flags are off for this details use case.
                override val isUserSbpTokensEnabled = false
                override val redirectEnabled = false
                override val webRedirectOnly = false
            },
        )

        // With no user details, split is not offered.
        val unknown = (details.execute(null) as PaymentDetailsResponse.Success).paymentDetails
        // A known user, set before the second execute.
        users.reduce { UserDetailsState.Data(UserDetails("u-1", "Payer", null, null)) }
        // The same use case, called again after the user became known.
        val known = (details.execute(null) as PaymentDetailsResponse.Success).paymentDetails

        assertEquals(PaymentFlowDetails.Split.Disabled, unknown.paymentFlowsDetails.split)
        assertEquals("229.00", known.cartDetails.cart.total)
        // The cast fails the test unless split is Available for the known user.
        val plans = (known.paymentFlowsDetails.split as PaymentFlowDetails.Split.Available).splitPlans.plans
        // The backend offers one plan, named by its constructor id.
        assertEquals(listOf("split_4_2w"), plans.map { it.constructorSplit.value })
        // The metadata comes back exactly as the order was created with it.
        assertEquals(Metadata("""{"threeds": true}"""), MetadataUrlFlowRepository(orders(url)).getMetadata())
    }
    @Test
    fun paymentDataIsValidForAUrlOfTheMerchantsOwnOrderAndForAnyCart() = runBlocking {
        // Validates URLs by asking the backend which merchant owns the order, and compares that
        // with the config's merchant.
        val validator = PaymentDataValidatorImpl(
            GetMerchantIdByUrlUseCase(BackendGetMerchantIdByUrlUseCase(dispatchers, session.pay)), config,
        )

        // PaymentData is written with its full package because the imported name PaymentData
        // belongs to another type. An order of "m-1", the config's merchant, is valid.
        assertTrue(validator.validate(com.yandex.pay.PaymentData.PaymentUrlFlowData(order())))
        // An order made for another merchant is not valid.
        assertFalse(validator.validate(com.yandex.pay.PaymentData.PaymentUrlFlowData(order(merchantId = "m-2"))))
        // A URL that names no order is not valid.
        assertFalse(validator.validate(com.yandex.pay.PaymentData.PaymentUrlFlowData("${backend.url}pay/none")))
        // Cart data has no URL to check and is valid.
        assertTrue(validator.validate(com.yandex.pay.PaymentData.CartFlowData(PaymentCart(listOf(Product("coins_small", Quantity("1")))), PaymentType.InApp)))
    }
}
