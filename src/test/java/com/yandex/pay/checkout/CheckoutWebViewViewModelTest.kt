/*
 * Builds a CheckoutWebViewViewModel by hand from real collaborators, with fakes only at the edges.
 * The fakes are a router that records finish results, a metrica that sends nothing, a URL use case
 * whose auth facade throws on any call, and no-op session and auth objects. The test feeds three
 * raw messages to handleEvent. Only the success may finish the payment, and it must do so both
 * through the router and in the payment result repository. The test then polls up to five seconds
 * for the finish to be recorded.
 */
package com.yandex.pay.checkout

import android.os.Parcelable
import com.yandex.pay.InternalSdkDependencies
import com.yandex.pay.OrderId
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.YPayResult
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor
import com.yandex.pay.checkout.converters.WebPaymentSheetConverter
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase
import com.yandex.pay.checkout.domain.WebMessageHandler
import com.yandex.pay.checkout.models.Authority
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.session.PaymentSessionController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checkout page's success message saves the order's result and finishes the payment with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutWebViewViewModelTest {

    @Test
    fun aSuccessMessageFinishesThePaymentWithTheOrderId() {
        // Only mainImmediate is replaced, with Unconfined; every other dispatcher comes from
        // DefaultCoroutineDispatchers by delegation.
        val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
            override val mainImmediate = Dispatchers.Unconfined
        }
        val finished = mutableListOf<Parcelable>()
        // Delegates to a real FullscreenRouterImpl with no destinations but captures finish
        // instead of forwarding it, so neither a navigator nor an activity is needed.
        val router = object : FullscreenRouter by FullscreenRouterImpl(DefaultCoroutineScopes(dispatchers), emptyMap()) {
            override fun <T : Parcelable> finish(result: T) {
                finished += result
            }
        }
        // Analytics events and errors are swallowed.
        val metrica = object : Metrica() {
            override fun send(event: Event) = Unit
            override fun sendError(rtmError: RtmError) = Unit
        }
        // One repository is shared by the view model and FinishPaymentHandler, so the saved result
        // can be read back after the finish.
        val results = PaymentResultRepositoryImpl()
        val serializer = KotlinSerializer()
        val baseUrl = PayApiBaseUrl("http://127.0.0.1/api")
        // Any request for the payment sheet throws IllegalStateException instead of returning a
        // sheet.
        val noSheet = object : IPaymentSheetRepository {
            override suspend fun getPaymentSheet() = error("no sheet in this test")
        }
        // A dynamic Proxy implements IAuthFacade with every method throwing, so any auth lookup
        // fails instead of producing a token.
        val urls = CheckoutUrlGenerationUseCase(
            dispatchers, baseUrl, Authority("127.0.0.1"), java.lang.reflect.Proxy.newProxyInstance(
                javaClass.classLoader, arrayOf(IAuthFacade::class.java)) { _, _, _ -> error("not signed in") } as IAuthFacade,
            serializer, SessionId("s"), noSheet, WebPaymentSheetConverter(),
        )
        // The same router goes into both the view model and FinishPaymentHandler, so the finish is
        // captured whichever of them calls it.
        val viewModel = CheckoutWebViewViewModel(
            DefaultStoreConfig(DefaultCoroutineScopes(dispatchers), dispatchers), router, baseUrl, urls,
            WebMessageHandler(), serializer, results,
            FinishPaymentHandler(router, metrica, results, object : PaymentSessionController {
                override fun clearAllSessions() = Unit
                override fun clearSession(sessionKey: PaymentSessionKey) = Unit
            }, InternalSdkDependencies(), PaymentSessionKey("k")),
            metrica,
            object : AuthFeature {
                override val authEvents = MutableSharedFlow<AuthFeatureEvent>()
                override fun startAuth() = Unit
            },
            object : AuthSuccessLoginProcessor {
                override fun onSuccessLogin() = Unit
            },
        )

        // ready must not finish the payment, and text that is not JSON must be dropped without
        // throwing out of handleEvent. Only the third call may produce a result.
        viewModel.handleEvent("""{"payload":{"type":"ready"}}""")
        viewModel.handleEvent("not json")
        viewModel.handleEvent("""{"payload":{"type":"success","orderId":"order-1"}}""")
        // Polls in 10 ms steps. If the deadline passes, the assertion below fails on an empty
        // list.
        val deadline = System.currentTimeMillis() + 5_000
        while (finished.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)

        val expected = YPayResult.Success(OrderId("order-1"), null)
        // Exactly one finish, with order-1 and null for the absent metadata.
        assertEquals(listOf<Parcelable>(expected), finished)
        // The same result must also have been stored in the repository.
        assertEquals(expected, results.get())
    }
}
