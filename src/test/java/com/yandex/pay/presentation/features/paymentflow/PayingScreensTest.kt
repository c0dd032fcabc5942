/*
 * Checks the payment loading view model as the transaction moves through states. The test sets the
 * transaction through a MutableStateFlow, and user details come from a real repository updated
 * with reduce. Store intents run on an unconfined context while the router's scopes are main
 * scopes, so the test idles the main looper after each change. It expects the texts of the last
 * Loading state to survive a later non-loading state, the user to be added once details arrive,
 * and back to go through the finish handler, which logs the pay cancel event.
 */
package com.yandex.pay.presentation.features.paymentflow

import android.os.Looper
import com.yandex.pay.InternalSdkDependencies
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.features.loading.LoadingState
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.session.PaymentSessionController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The loading screen shown while a payment runs follows its transaction: the loading texts and the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayingScreensTest {
    /**
     * Whole events are kept rather than names, so PayCancel can be found by equality.
     */
    private val events = mutableListOf<Event>()
    private val metrica = object : Metrica() {
        override fun send(event: Event) { events += event }
        override fun sendError(rtmError: RtmError) = Unit
    }
    /**
     * Both scopes are main scopes on the main looper, so router work runs only when the test idles
     * it.
     */
    private val router = FullscreenRouterImpl(object : CoroutineScopes {
        override val main: CoroutineScope = MainScope()
        override val default: CoroutineScope = MainScope()
    }, emptyMap())
    private val finish = FinishPaymentHandler(
        router, metrica, PaymentResultRepositoryImpl(),
        object : PaymentSessionController {
            override fun clearAllSessions() = Unit
            override fun clearSession(sessionKey: PaymentSessionKey) = Unit
        },
        InternalSdkDependencies(), PaymentSessionKey("session-1"),
    )
    /**
     * A StateFlow keeps only its latest value, so a state replaced before the collector runs is
     * never seen; that is why the test idles after setting Loading.
     */
    private val transaction = MutableStateFlow<TransactionState>(TransactionState.Initial)
    /**
     * processPayment yields nothing and reset does nothing, so only transactionState drives the
     * screen.
     */
    private val payment = object : PaymentInteractor {
        override fun transactionState() = transaction
        override fun processPayment(splitPlan: SplitPlan?) = emptyFlow<TransactionState>()
        override suspend fun reset() = Unit
    }
    /**
     * Only default is made Unconfined, so any work put on it runs in place on the caller's thread.
     */
    private val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
        override val default = Dispatchers.Unconfined
    }
    private val users = UserDetailsRepositoryImpl()
    /**
     * Only intentContext is given, so store intents run unconfined on the caller's thread.
     */
    private val config = object : StoreConfig {
        override val intentContext: CoroutineContext = Dispatchers.Unconfined
    }
    /**
     * Runs every task queued on the main looper.
     */
    private val idle = { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theLoadingScreenShowsTheTextsOfTheTransactionsLoadingStateAndTheUserAndBackEndsThePayment() {
        val model = PaymentLoadingViewModel(config, router, GetUserDetailsUseCase(dispatchers, users), payment, finish)
        idle()
        // Before any transaction change, the state equals a default LoadingState.
        assertEquals(LoadingState(), model.store.state.value)

        transaction.value = TransactionState.Loading(R.string.ypay_finish_payment, R.string.ypay_loading_subtitle)
        idle()
        transaction.value = TransactionState.ThreeDSChallenge("https://bank.example/3ds")
        val ann = UserDetails("u1", "Ann", null, null)
        // reduce replaces the repository's state with the user's data, which the view model gets
        // through GetUserDetailsUseCase.
        users.reduce { UserDetailsState.Data(ann) }
        idle()
        // The texts of the Loading state remain after the 3-D Secure challenge replaces it, and
        // the user is added to them.
        assertEquals(LoadingState(R.string.ypay_finish_payment, R.string.ypay_loading_subtitle, ann), model.store.state.value)

        // Back goes through the finish handler; the test only checks that PayCancel reached
        // analytics.
        model.onBackPressed()
        assertTrue(events.contains(PayEvent.PayCancel))
    }
}
