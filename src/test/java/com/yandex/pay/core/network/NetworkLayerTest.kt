package com.yandex.pay.core.network

import android.content.Context
import android.net.ConnectivityManager
import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.core.network.api.pay.YPayNetwork
import com.yandex.pay.core.network.di.SessionNetworkModule
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.CartDto
import com.yandex.pay.core.network.models.CartItemDto
import com.yandex.pay.core.network.models.QuantityDto
import com.yandex.pay.core.network.models.RenderRequestDto
import com.yandex.pay.core.network.models.UserDetailsDto
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.poll
import com.yandex.pay.core.network.request.cards.GetBankLogosRequest
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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
class NetworkLayerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Started for each test instance. tearDown stops it and clears the URL property so the address
     * does not carry over to later tests.
     */
    private val backend = PaymentBackend().start()
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("ypay.backend.url")
    }

    private fun cart(vararg items: Pair<String, String>) =
        CartDto(items.map { (id, count) -> CartItemDto(productId = id, quantity = QuantityDto(count)) })

    @Test
    fun pollingStopsWhenDoneFailsWithTheRequestAndTimesOut() = runBlocking {
        // maxAttempts of 3 bounds the retries, and the 1 ms interval keeps the test fast.
        val options = PollingOptions(intervalMillis = 1, maxAttempts = 3)
        var calls = 0
        // calls counts the attempts. The first result, 1, asks for a retry; the second, 2, is
        // Done, so polling stops after two calls.
        assertTrue(options.poll({ Result.success(++calls) }) { if (it == 2) PollingStep.Done else PollingStep.Retry }.isSuccess)
        assertEquals(2, calls)

        val failure = IllegalStateException("down")
        // A failed request comes back as the result, with the same exception.
        assertEquals(failure, options.poll({ Result.failure<Int>(failure) }) { PollingStep.Retry }.exceptionOrNull())

        calls = 0
        // Never Done: all three attempts are used, and a TimeoutException is returned in the
        // Result, not thrown.
        val timeout = options.poll({ Result.success(++calls) }) { PollingStep.Retry }.exceptionOrNull()
        assertTrue(timeout is TimeoutException)
        assertEquals(3, calls)
    }

    @Test
    fun anHttpErrorCarriesTheBackendsReasonAndIsReported() = runBlocking {
        val session = StandInSession(backend)
        // The unknown product must give a 400, whose backend reason is parsed into reasonCode.
        val error = session.pay.render(RenderRequestDto("merchant", "RUB", cart("no_such_product" to "1")))
            .exceptionOrNull() as NetworkException.HttpException
        assertEquals(400, error.code)
        assertEquals("UNKNOWN_PRODUCT", error.reasonCode)

        // Logging out drops the token, so the next call needing authorization must get a 401.
        session.auth.logout()
        val unauthorized = session.pay.getUserDetails().exceptionOrNull()
        assertEquals(401, (unauthorized as NetworkException.HttpException).code)
        // Both failures must be recorded in the session's errors, in order and equal to the ones
        // returned.
        assertEquals(listOf(error, unauthorized), session.errors)
    }

    @Test
    fun withoutANetworkNoCallIsMade() = runBlocking {
        val session = StandInSession(backend)
        // Capabilities with nothing set make the active network unusable, so the layer must treat
        // the device as offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        val result = session.pay.getUserDetails()
        assertTrue(result.exceptionOrNull() is NetworkException.MissingNetworkException)
    }

    @Test
    fun aBrokenConnectionAndAMalformedAnswerAreNetworkExceptions() = runBlocking {
        val session = StandInSession(backend)
        // A client for the no-auth key only, built directly from the module's sandbox base URL.
        val network = YPayNetwork(
            SessionNetworkModule().providePayApiBaseUrl(Environment.SANDBOX),
            mapOf(OkHttpClientKey.Authorization.NO to OkHttpClient()),
            KotlinSerializer(),
        )
        // The bank logos answer is read with the user details serializer, and the mismatch must
        // come back as ParseException.
        val malformed = network.execute(GetBankLogosRequest(), OkHttpClientKey.Authorization.NO, UserDetailsDto.serializer())
        assertTrue(malformed.exceptionOrNull() is NetworkException.ParseException)

        // With the backend stopped the connection fails, and that must map to ConnectionException.
        backend.stop()
        assertTrue(session.pay.getUserDetails().exceptionOrNull() is NetworkException.ConnectionException)
    }
}
