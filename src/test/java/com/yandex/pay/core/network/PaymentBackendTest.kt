package com.yandex.pay.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.AuthTokenFileCache
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache
import com.yandex.pay.core.auth.repository.ExternalAuthFacadeImpl
import com.yandex.pay.core.auth.repository.ExternalAuthTokenRepository
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.api.pay.YPayNetwork
import com.yandex.pay.core.network.api.trust.TrustApiImpl
import com.yandex.pay.core.network.api.trust.TrustNetwork
import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.di.AppNetworkModule
import com.yandex.pay.core.network.di.SessionNetworkModule
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.interceptor.AuthInterceptor
import com.yandex.pay.core.network.interceptor.FormIdInterceptor
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor
import com.yandex.pay.core.network.interceptor.VersionInterceptor
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.BrowserDataDto
import com.yandex.pay.core.network.models.CartDto
import com.yandex.pay.core.network.models.CartItemDto
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardDto
import com.yandex.pay.core.network.models.QuantityDto
import com.yandex.pay.core.network.models.RenderRequestDto
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.UserDetailsDto
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.poll
import com.yandex.pay.core.network.request.cards.GetBankLogosRequest
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.concurrent.TimeoutException
import javax.crypto.Cipher
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The network layer as a session joins it (the modules' providers, the facade, the three API
 * clients), against the stand-in backend on loopback, which the base-URL setting points at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentBackendTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private var backend = PaymentBackend().start()
    private val errors = mutableListOf<Throwable>()
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private inner class Session(authorized: Boolean = true) {
        init {
            System.setProperty("ypay.backend.url", backend.url)
            // The device is online: its default network reaches the internet.
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        val auth = ExternalAuthFacadeImpl(
            ExternalAuthTokenRepository(
                AuthTokenMemoryCache(),
                AuthTokenFileCache(context.getSharedPreferences("YandexPay_SANDBOX", Context.MODE_PRIVATE)),
            ),
        )
        val app = AppNetworkModule()
        val module = SessionNetworkModule()
        val connection = app.provideConnectionProviderImpl(context)
        val serializer = app.providesKotlinSerializer(KotlinSerializer())
        val sessionId = SessionId("merchant.session")
        val formIds = FormIdHolder(FormIdGenerator(sessionId))
        val clients = mapOf(
            OkHttpClientKey.Authorization.YES to module.provideAuthOkHttpClient(
                AuthInterceptor(auth), SessionIdInterceptor(sessionId), FormIdInterceptor(formIds), VersionInterceptor(context),
            ),
            OkHttpClientKey.Authorization.NO to module.provideNoAuthOkHttpClient(
                SessionIdInterceptor(sessionId), FormIdInterceptor(formIds), VersionInterceptor(context),
            ),
        )
        val networks = mapOf(
            NetworkName.Pay to module.ypayNetwork(YPayNetwork(module.providePayApiBaseUrl(Environment.SANDBOX), clients, serializer)),
            NetworkName.Trust to module.trustNetwork(TrustNetwork(module.provideTrustApiBaseUrl(Environment.SANDBOX), clients, serializer)),
            NetworkName.MobPayment to module.mobilePaymentNetwork(MobilePaymentNetwork(module.provideMobilePaymentApiBaseUrl(Environment.SANDBOX), clients, serializer)),
        )
        val facade = NetworkFacade(DefaultCoroutineDispatchers(), app.networkConnection(connection), networks, auth)
        val logger = module.requestsLogger(BaseRequestsLogger(object : Metrica() {
            override fun send(event: Event) = Unit
            override fun sendError(rtmError: RtmError) {
                errors += rtmError.exception
            }
        }))
        val polling = PollingOptions(intervalMillis = 1, maxAttempts = 50)
        val pay = module.provideYPayApi(YPayApiImpl(facade, logger, polling, serializer))
        val trust = module.provideTrustApi(TrustApiImpl(facade, logger, serializer, polling))
        val mobilePayment = module.provideMobilePaymentApi(MobilePaymentApiImpl(facade, logger, serializer))
        val trustEnvironment = module.provideTrustEnvironment(Environment.SANDBOX)
        val token = OAuthToken("token-of-a-player")

        init {
            if (authorized) runBlocking { auth.authorize(token) } else runBlocking { auth.logout() }
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("ypay.backend.url")
    }

    private fun cart(vararg items: Pair<String, String>) =
        CartDto(items.map { (id, count) -> CartItemDto(productId = id, quantity = QuantityDto(count)) })

    /** Encrypts the card with the public key of the raw resource, as card binding does, and binds it. */
    private fun bindCard(session: Session, number: String = "4111111111111111"): String = runBlocking {
        val key = context.resources.openRawResource(session.trustEnvironment.cardBindingEncodedKey.value).use {
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(it.readBytes()))
        }
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        val card = Json.encodeToString(NewCardDto.serializer(), NewCardDto(number, "12", "30", "123"))
        val binding = session.trust.newCardBinding(
            oAuthToken = session.token,
            serviceToken = session.trustEnvironment.serviceToken,
            body = NewCardBindingRequestDto(
                dataEncryptedBase64 = Base64.getEncoder().encodeToString(cipher.doFinal(card.toByteArray())),
                hashAlgorithm = "SHA256",
                serviceToken = session.trustEnvironment.serviceToken.value,
                regionId = session.trustEnvironment.regionId.value,
            ),
        ).getOrThrow().bindingData.id
        // The user confirms the bank's 3DS page that the verification asks for.
        val page = session.mobilePayment.verifyBinding(session.token, VerifyBindingRequestDto(binding, "return")).getOrThrow().actionUrl!!
        OkHttpClient().newCall(Request.Builder().url(page).post(ByteArray(0).toRequestBody(null)).build()).execute().close()
        var cardId: String? = null
        session.trust.checkCardBinding(session.token, session.trustEnvironment.serviceToken, binding) {
            cardId = it.cardId
            if (it.status == "SUCCESS") PollingStep.Done else PollingStep.Retry
        }.getOrThrow()
        cardId!!
    }

    @Test
    fun renderPricesTheCartFromTheProductList() = runBlocking {
        val rendered = Session().pay.render(
            RenderRequestDto("merchant", "RUB", cart("coins_small" to "2", "starter_pack" to "1")),
        ).getOrThrow()

        assertEquals(listOf("Pouch of coins", "Starter pack"), rendered.cart.items.map { it.title })
        assertEquals(listOf("150.00", "99.00"), rendered.cart.items.map { it.total })
        assertEquals("249.00", rendered.cart.total!!.amount)
    }

    @Test
    fun aCreatedOrderIsFoundByItsPaymentUrlAndBoundToTheSession() = runBlocking {
        val session = Session()
        val order = session.pay.create(CreateRequestDto("merchant", "RUB", cart("coins_large" to "1"), "{}")).getOrThrow()

        val paymentUrl = "${backend.url}pay/${order.orderId.value}"
        val found = session.pay.getOrderByUrl(GetOrderByUrlRequestDto(paymentUrl)).getOrThrow()
        assertEquals(order.orderId, found.orderId)
        assertEquals("749.00", found.cart.total!!.amount)
        // The session's id reaches the backend in the header that SessionIdInterceptor adds.
        assertTrue(session.pay.sessionBinding(order.orderId.value, SessionBindingRequestDto("CARD")).isSuccess)
    }

    @Test
    fun aBoundCardIsDecryptedAndListedForTheUser() {
        val session = Session()
        val cardId = bindCard(session, "5555555555554444")

        val cards = runBlocking { session.pay.getPaymentMethods() }.getOrThrow().cards
        assertEquals(listOf(cardId), cards.map { it.id })
        assertEquals("4444", cards.single().last4)
        assertEquals("MASTERCARD", cards.single().cardNetwork)
    }

    /** Runs a transaction to its end, opening the pages the backend asks for as a web view would. */
    private fun pay(session: Session): List<Pair<String, Int>> = runBlocking {
        val cardId = bindCard(session)
        val order = session.pay.create(
            CreateRequestDto("merchant", "RUB", cart("coins_small" to "1"), """{"fingerprinting":true,"threeds":true}"""),
        ).getOrThrow()
        val started = session.pay.startTransaction(
            order.orderId.value,
            StartTrxRequestDto(CardId(cardId), null, BrowserDataDto(1000, 1000, 1000, 1000, -180, 30, "ru", false), "return", null, false),
        ).getOrThrow()
        val seen = mutableListOf<Pair<String, Int>>()
        val browser = OkHttpClient()
        session.pay.checkTransaction(started.transaction.transactionId.value) { response ->
            val trx = response.transaction
            seen += trx.status to trx.version
            when (trx.status) {
                "FINGERPRINTING" -> browser.newCall(Request.Builder().url(trx.actionUrl!!).build()).execute().close()
                "THREEDS_CHALLENGE" -> browser.newCall(
                    Request.Builder().url(trx.actionUrl!!).post(ByteArray(0).toRequestBody(null)).build(),
                ).execute().close()
            }
            if (trx.status == "FAILED") assertEquals(PaymentBackend.UNPAID_REASON, trx.reasonCode)
            if (trx.status == "FAILED" || trx.status == "AUTHORIZED") PollingStep.Done else PollingStep.Retry
        }.getOrThrow()
        seen.distinct()
    }

    @Test
    fun aTransactionGoesThroughItsPagesAndEndsUnpaid() {
        val states = pay(Session())

        assertEquals(listOf("NEW" to 1, "FINGERPRINTING" to 2, "THREEDS_CHALLENGE" to 3, "FAILED" to 4), states)
    }

    @Test
    fun aTransactionEndsAuthorizedOnlyWhenTheTestSaysPaid() {
        backend.stop()
        backend = PaymentBackend(authorize = { true }).start()

        assertEquals("AUTHORIZED" to 4, pay(Session()).last())
    }

    @Test
    fun pollingStopsWhenDoneFailsWithTheRequestAndTimesOut() = runBlocking {
        val options = PollingOptions(intervalMillis = 1, maxAttempts = 3)
        var calls = 0
        assertTrue(options.poll({ Result.success(++calls) }) { if (it == 2) PollingStep.Done else PollingStep.Retry }.isSuccess)
        assertEquals(2, calls)

        val failure = IllegalStateException("down")
        assertEquals(failure, options.poll({ Result.failure<Int>(failure) }) { PollingStep.Retry }.exceptionOrNull())

        calls = 0
        val timeout = options.poll({ Result.success(++calls) }) { PollingStep.Retry }.exceptionOrNull()
        assertTrue(timeout is TimeoutException)
        assertEquals(3, calls)
    }

    @Test
    fun anHttpErrorCarriesTheBackendsReasonAndIsReported() = runBlocking {
        val session = Session()
        val error = session.pay.render(RenderRequestDto("merchant", "RUB", cart("no_such_product" to "1")))
            .exceptionOrNull() as NetworkException.HttpException
        assertEquals(400, error.code)
        assertEquals("UNKNOWN_PRODUCT", error.reasonCode)

        val unauthorized = Session(authorized = false).pay.getUserDetails().exceptionOrNull()
        assertEquals(401, (unauthorized as NetworkException.HttpException).code)
        assertEquals(listOf(error, unauthorized), errors)
    }

    @Test
    fun withoutANetworkNoCallIsMade() = runBlocking {
        val session = Session()
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        val result = session.pay.getUserDetails()
        assertTrue(result.exceptionOrNull() is NetworkException.MissingNetworkException)
    }

    @Test
    fun theObserverFollowsTheSystemsNetworkWhileObserving() {
        val session = Session()
        val network = connectivity.activeNetwork!!
        assertEquals(NetworkConnection.State.Initial, session.connection.state.value)

        session.connection.startObserving()
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        assertEquals(NetworkConnection.State.Lost, session.connection.state.value)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        assertEquals(NetworkConnection.State.Available, session.connection.state.value)

        session.connection.stopObserving()
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
    }

    @Test
    fun aBrokenConnectionAndAMalformedAnswerAreNetworkExceptions() = runBlocking {
        val session = Session()
        val network = session.networks.getValue(NetworkName.Pay)
        val malformed = network.execute(GetBankLogosRequest(), OkHttpClientKey.Authorization.NO, UserDetailsDto.serializer())
        assertTrue(malformed.exceptionOrNull() is NetworkException.ParseException)

        backend.stop()
        assertTrue(session.pay.getUserDetails().exceptionOrNull() is NetworkException.ConnectionException)
    }
}
