/*
 * Builds the network layer of a signed-in sandbox session by hand from the app and session network
 * modules, aimed at a PaymentBackend, and exposes its Pay, Trust and MobilePayment APIs together
 * with helpers that act as the user. Kotlin runs initializers top to bottom, which sets the order.
 * The first init sets the backend URL property, clears the cached SDK root component and marks the
 * active network as having internet. The fields then build the clients, the facade and the APIs,
 * and the last init authorizes the fixed token. Polling defaults to a 1 ms interval and 50
 * attempts.
 */
package com.yandex.pay

import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.di.sdk.ExternalSdkComponentHolder
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.core.network.models.cards.CardId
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
import com.yandex.pay.core.network.di.AppNetworkModule
import com.yandex.pay.core.network.di.SessionNetworkModule
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.interceptor.AuthInterceptor
import com.yandex.pay.core.network.interceptor.FormIdInterceptor
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor
import com.yandex.pay.core.network.interceptor.VersionInterceptor
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardDto
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The network layer of a signed-in session, joined as the session's modules join it, on the stand-in backend. */
internal class StandInSession(private val backend: PaymentBackend, private val polling: PollingOptions = PollingOptions(intervalMillis = 1, maxAttempts = 50)) {
    private val context: Context = RuntimeEnvironment.getApplication()

    init {
        // Set before anything else is built, so code reading ypay.backend.url sees this backend's
        // URL.
        System.setProperty("ypay.backend.url", backend.url)
        // The SDK's root graph lives per process and its sessions keep the backend they were made with: a new one
        // starts on this backend.
        ExternalSdkComponentHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Adds the internet capability to the shadow's active network, so connection checks built
        // from this context find a connection.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    // The test holds the main thread, so what runs on it runs in place.
    val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
        // All other dispatchers come unchanged from DefaultCoroutineDispatchers through
        // delegation.
        override val mainImmediate = Dispatchers.Unconfined
    }
    /**
     * Holds the exception of every RtmError sent, in order.
     */
    val errors = mutableListOf<Throwable>()
    /**
     * Holds each event sent, including those from the requests logger, which is built on this
     * metrica.
     */
    val events = mutableListOf<Event>()
    val metrica = object : Metrica() {
        override fun send(event: Event) {
            events += event
        }
        override fun sendError(rtmError: RtmError) {
            errors += rtmError.exception
        }
    }
    /**
     * The token is kept in memory and in the "YandexPay_SANDBOX" preferences; the authorizing
     * client reads it through AuthInterceptor.
     */
    val auth = ExternalAuthFacadeImpl(
        ExternalAuthTokenRepository(
            AuthTokenMemoryCache(),
            AuthTokenFileCache(context.getSharedPreferences("YandexPay_SANDBOX", Context.MODE_PRIVATE)),
        ),
    )
    private val app = AppNetworkModule()
    private val module = SessionNetworkModule()
    /**
     * One serializer is shared by all three networks and the Pay and Trust APIs.
     */
    private val serializer = app.providesKotlinSerializer(KotlinSerializer())
    /**
     * The same session id feeds both the form id generator and the SessionIdInterceptor on both
     * clients.
     */
    private val sessionId = SessionId("merchant.session")
    /**
     * Shared by both clients, so authorized and unauthorized requests draw form ids from one
     * holder.
     */
    private val formIds = FormIdHolder(FormIdGenerator(sessionId))
    /**
     * Both clients carry the session, form id and version interceptors; only the YES client adds
     * AuthInterceptor, and each network picks its client from this map.
     */
    private val clients = mapOf(
        OkHttpClientKey.Authorization.YES to module.provideAuthOkHttpClient(
            AuthInterceptor(auth), SessionIdInterceptor(sessionId), FormIdInterceptor(formIds), VersionInterceptor(context),
        ),
        OkHttpClientKey.Authorization.NO to module.provideNoAuthOkHttpClient(
            SessionIdInterceptor(sessionId), FormIdInterceptor(formIds), VersionInterceptor(context),
        ),
    )
    /**
     * Every base URL is taken for the SANDBOX environment.
     */
    private val facade = NetworkFacade(
        dispatchers,
        app.networkConnection(app.provideConnectionProviderImpl(context)),
        mapOf(
            NetworkName.Pay to module.ypayNetwork(YPayNetwork(module.providePayApiBaseUrl(Environment.SANDBOX), clients, serializer)),
            NetworkName.Trust to module.trustNetwork(TrustNetwork(module.provideTrustApiBaseUrl(Environment.SANDBOX), clients, serializer)),
            NetworkName.MobPayment to module.mobilePaymentNetwork(MobilePaymentNetwork(module.provideMobilePaymentApiBaseUrl(Environment.SANDBOX), clients, serializer)),
        ),
        auth,
    )
    private val logger = module.requestsLogger(BaseRequestsLogger(metrica))
    val pay = module.provideYPayApi(YPayApiImpl(facade, logger, polling, serializer))
    val trust = module.provideTrustApi(TrustApiImpl(facade, logger, serializer, polling))
    val mobilePayment = module.provideMobilePaymentApi(MobilePaymentApiImpl(facade, logger, serializer))
    /**
     * Supplies the card binding key resource, the service token and the region id used by
     * bindCard.
     */
    val trustEnvironment = module.provideTrustEnvironment(Environment.SANDBOX)
    val token = OAuthToken("token-of-a-player")

    init {
        // Placed after all field initializers, so the auth facade exists; it blocks until the
        // token is stored.
        runBlocking { auth.authorize(token) }
    }

    /**
     * The id doubles as the card's second field; the remaining values are fixed.
     */
    fun userCard(id: String = "card-1") =
        UserCard(CardId(id), id, "1111", CardNetwork.VISA, "", null, true, YaBankData(isPlus = false, isSberbank = false))

    /** The user confirms the bank's 3DS page at [url]. */
    fun confirm3ds(url: String) {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        // Any status other than 200 throws an IllegalStateException carrying the code.
        check(connection.responseCode == 200) { "3DS page answered ${connection.responseCode}" }
        connection.disconnect()
    }

    /** The user links an account at [bank] for SBP (no SDK request does); the token's id. */
    fun linkSbpToken(bank: String = "Stand-in Bank") = backend.linkSbpToken(token.value, bank)

    /** Binds a card as card binding does (encrypted with the resource's public key); its id. */
    fun bindCard(number: String = "4111111111111111"): String = runBlocking {
        // The raw resource holds an X.509-encoded RSA public key, read whole.
        val key = context.resources.openRawResource(trustEnvironment.cardBindingEncodedKey.value).use {
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(it.readBytes()))
        }
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        // The card JSON uses month "12", year "30" and code "123".
        val card = Json.encodeToString(NewCardDto.serializer(), NewCardDto(number, "12", "30", "123"))
        val binding = trust.newCardBinding(
            oAuthToken = token,
            serviceToken = trustEnvironment.serviceToken,
            body = NewCardBindingRequestDto(
                dataEncryptedBase64 = Base64.getEncoder().encodeToString(cipher.doFinal(card.toByteArray())),
                hashAlgorithm = "SHA256",
                serviceToken = trustEnvironment.serviceToken.value,
                regionId = trustEnvironment.regionId.value,
            ),
        ).getOrThrow().bindingData.id
        // The 3DS page must be confirmed before polling; the !! throws if verification returns no
        // action URL.
        confirm3ds(mobilePayment.verifyBinding(token, VerifyBindingRequestDto(binding, "return")).getOrThrow().actionUrl!!)
        var cardId: String? = null
        // Each poll stores the latest cardId, then stops on SUCCESS or retries, within the polling
        // limits; getOrThrow fails the call if polling fails.
        trust.checkCardBinding(token, trustEnvironment.serviceToken, binding) {
            cardId = it.cardId
            if (it.status == "SUCCESS") PollingStep.Done else PollingStep.Retry
        }.getOrThrow()
        // Throws if no poll ever reported a card id.
        cardId!!
    }
}
