/*
 * Runs PayButtonStoreHostImpl against the local PaymentBackend, built from real use cases that
 * share StandInSession's dispatchers, metrica, auth and pay client. A launcher bound at
 * construction records every launched parameter set and every result. Each test drives the host
 * through loadPersonalizedData, launch and onButtonClick. It then waits on host.store.state for a
 * content state or for a personalization config before checking the recorded lists.
 */
package com.yandex.pay.base.button

import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSession
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.SessionConfig
import com.yandex.pay.SessionListener
import com.yandex.pay.SessionListenerArgs
import com.yandex.pay.StandInSession
import com.yandex.pay.YPayActionLauncher
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayResult
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase
import com.yandex.pay.base.core.usecases.publicdata.GetPublicDataUseCase
import com.yandex.pay.base.core.usecases.publicdata.PublicDataInteractor
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase
import com.yandex.pay.base.network.usecases.publicdata.BackendGetPublicDataUseCase
import com.yandex.pay.base.network.usecases.url.BackendGetMerchantIdByUrlUseCase
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.network.models.CartDto
import com.yandex.pay.core.network.models.CartItemDto
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.models.QuantityDto
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl
import com.yandex.pay.wigets.button.YPayButtonState.ContentState
import com.yandex.pay.wigets.button.properties.YPayButtonCashback
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pay button's host for a merchant, as the button component joins it, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayButtonStoreHostTest {

    private val backend = PaymentBackend().start()
    private val session = StandInSession(backend)
    private val merchant = MerchantData(MerchantId("m-1"), MerchantName("Witch Match"), null)
    /**
     * The SupervisorJob keeps one failing child from cancelling the host's other work, and
     * Dispatchers.Default runs the store off the test thread; tearDown cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The launcher callbacks fill these two lists, and the tests compare against them.
     */
    private val launched = mutableListOf<YPayContractParams>()
    private val results = mutableListOf<YPayResult>()

    /**
     * Inside with(session), the names dispatchers, metrica, auth and pay are taken from the
     * session.
     */
    private val host = with(session) {
        PayButtonStoreHostImpl(
            scope,
            object : StoreConfig { override val intentContext = Dispatchers.Default },
            metrica,
            ButtonCashbackUseCase(
                dispatchers,
                ButtonCashbackRepositoryImpl(
                    DefaultCoroutineScopes(dispatchers), auth,
                    GetButtonCashbackUseCase(BackendGetButtonCashbackUseCase(dispatchers, pay)), merchant,
                ),
            ),
            PaymentDataValidatorImpl(
                GetMerchantIdByUrlUseCase(BackendGetMerchantIdByUrlUseCase(dispatchers, pay)),
                BaseConfig(merchant, Environment.SANDBOX),
            ),
            auth,
            PublicDataInteractor(merchant, GetPublicDataUseCase(BackendGetPublicDataUseCase(dispatchers, pay))),
            merchant,
        ).apply {
            // The launcher is bound while the host is built, so it is in place before any test
            // calls launch or onButtonClick.
            bindLauncher(object : YPayActionLauncher {
                override fun launch(yPayContractParams: YPayContractParams) { launched += yPayContractParams }
                override fun onResult(yPayResult: YPayResult) { results += yPayResult }
            })
        }
    }

    /**
     * This only supplies a session config to the contract params; binding a listener does nothing.
     */
    private val paymentSession = object : PaymentSession {
        override val sessionConfig = SessionConfig("s-1", merchant.id, YPayApiEnvironment.SANDBOX)
        override fun bindTo(sessionListener: SessionListener, args: SessionListenerArgs?) = Unit
    }

    private fun params(data: PaymentData) = YPayContractParams(paymentSession, data)

    private fun cart(product: String) = PaymentData.CartFlowData(PaymentCart(listOf(Product(product, Quantity("1")))), PaymentType.InApp)

    /**
     * Blocks the test thread until a state with the wanted content state is collected; if none
     * arrives within the given milliseconds, withTimeout throws and the test fails.
     */
    private fun awaitContent(state: ContentState, within: Long = 5_000) = runBlocking {
        withTimeout(within) { host.store.state.first { it.contentState == state } }
    }

    @After
    fun tearDown() {
        // The host's coroutines are cancelled before the backend they call is stopped.
        scope.cancel()
        backend.stop()
        System.clearProperty("ypay.backend.url")
    }

    @Test
    fun theButtonShowsTheMerchantsCashbackAndSplit() = runBlocking {
        host.loadPersonalizedData()

        // Waits for the first state whose cashback has been filled in, for up to five seconds.
        val state = withTimeout(5_000) { host.store.state.first { it.personalizationConfig.cashback != null } }
        // For merchant m-1 the backend's cashback is expected to give "5" with split available.
        assertEquals(YPayButtonPersonalization(YPayButtonCashback("5"), hasSplit = true), state.personalizationConfig)
    }

    @Test
    fun aClickLaunchesTheLastParametersGivenAndTheButtonReturnsToItsContent() {
        // Two parameter sets are given before the click; the check below expects only the second
        // one to be launched, once.
        host.launch(params(cart("coins_small")))
        val last = params(cart("coins_medium"))
        host.launch(last)

        host.onButtonClick()

        // LOADING is awaited first and CONTENT after it, so the test depends on the button passing
        // through loading before returning to content.
        awaitContent(ContentState.LOADING)
        awaitContent(ContentState.CONTENT)
        assertEquals(listOf(last), launched)
        // A successful launch reports no result through onResult.
        assertEquals(emptyList<YPayResult>(), results)
    }

    @Test
    fun aClickWithoutParametersFailsAfterTheTimeoutAndTheNextSetIsLaunched() {
        // The click comes before any launch call, so the host has no parameters to send.
        host.onButtonClick()

        // The host waits for parameters before it fails, so this wait is longer than the default
        // five seconds.
        awaitContent(ContentState.ERROR, within = 15_000)
        assertEquals(listOf<YPayResult>(YPayResult.Failure("Timeout. YPayContractParams was not provided", null)), results)
        val next = params(cart("coins_small"))
        // A parameter set given after the failure still reaches the launcher on the next click.
        host.launch(next)
        host.onButtonClick()

        awaitContent(ContentState.LOADING)
        awaitContent(ContentState.CONTENT)
        assertEquals(listOf(next), launched)
    }

    @Test
    fun aSignedInUsersUrlOfAnotherMerchantsOrderFailsWithoutALaunchAndShowsTheError() {
        // Creates a real order for merchant m-2 on the backend and builds its pay URL from the
        // backend's base URL and the order id; getOrThrow fails the test if creation fails.
        val url = runBlocking {
            val cart = CartDto(listOf(CartItemDto("coins_medium", QuantityDto("1"))))
            "${backend.url}pay/${session.pay.create(CreateRequestDto("m-2", "RUB", cart, null)).getOrThrow().orderId.value}"
        }
        // The host's merchant is m-1, so the validator sees an order that belongs to another
        // merchant.
        host.launch(params(PaymentData.PaymentUrlFlowData(url)))

        host.onButtonClick()

        // The validation failure ends in ERROR, reports "Invalid payment data", and nothing is
        // launched.
        awaitContent(ContentState.ERROR)
        assertEquals(listOf<YPayResult>(YPayResult.Failure("Invalid payment data", null)), results)
        assertEquals(emptyList<YPayContractParams>(), launched)
    }
}
