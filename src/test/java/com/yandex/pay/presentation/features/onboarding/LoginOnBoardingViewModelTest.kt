/*
 * Checks the sign-in invitation's view model with collaborators replaced by small objects that
 * count or record calls: auth starts, successful logins, router finishes and analytics names. Work
 * on main-immediate is unconfined, so each call and each emitted auth event is handled before the
 * test's next line. The test shows the screen, starts login, emits SavedToken and presses back,
 * then checks the counts, the single Cancelled result and the three onboarding analytics names in
 * order.
 */
package com.yandex.pay.presentation.features.onboarding

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.InternalSdkDependencies
import com.yandex.pay.YPayResult
import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.session.PaymentSessionController
import com.yandex.pay.PaymentSessionKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in invitation: it starts sign-in, a saved token goes on to the payment, back ends it cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginOnBoardingViewModelTest {

    @Test
    fun aSavedTokenGoesOnAndBackFinishesThePaymentCancelled() = runBlocking {
        // Only mainImmediate is replaced with Unconfined; the rest come from the defaults, so work
        // started on mainImmediate runs at once on the caller's thread.
        val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
            override val mainImmediate = Dispatchers.Unconfined
        }
        val finished = mutableListOf<Parcelable>()
        // Forwards everything to a real router except finish, which records the result instead of
        // closing anything.
        val router = object : FullscreenRouter by FullscreenRouterImpl(DefaultCoroutineScopes(dispatchers), emptyMap()) {
            override fun <T : Parcelable> finish(result: T) {
                finished += result
            }
        }
        val sent = mutableListOf<String>()
        val metrica = object : Metrica() {
            override fun send(event: Event) {
                sent += event.name
            }

            override fun sendError(rtmError: RtmError) = Unit
        }
        // With no replay or buffer, emit suspends until the view model's collector takes the
        // event, and an event emitted while nothing collects is dropped.
        val events = MutableSharedFlow<AuthFeatureEvent>()
        var authStarts = 0
        var logins = 0
        val results = PaymentResultRepositoryImpl()
        val viewModel = LoginOnBoardingViewModel(
            DefaultStoreConfig(DefaultCoroutineScopes(dispatchers), dispatchers), router, SavedStateHandle(),
            object : AuthFeature {
                override val authEvents = events
                override fun startAuth() {
                    authStarts++
                }
            },
            metrica,
            object : AuthSuccessLoginProcessor {
                override fun onSuccessLogin() {
                    logins++
                }
            },
            FinishPaymentHandler(router, metrica, results, object : PaymentSessionController {
                override fun clearAllSessions() = Unit
                override fun clearSession(sessionKey: PaymentSessionKey) = Unit
            }, InternalSdkDependencies(), PaymentSessionKey("k")),
        )
        assertEquals(LoginOnBoardingUiState.Initial, viewModel.store.state.value)

        // onScreenShow comes before onStartLogin so the shown name is logged first.
        viewModel.onScreenShow()
        viewModel.onStartLogin()
        assertEquals(1, authStarts)
        // emit returns once the collector has the event; with unconfined dispatch the login has
        // been handled by then, so logins is already 1.
        events.emit(AuthFeatureEvent.SavedToken)
        assertEquals(1, logins)

        viewModel.onBackPressed()
        assertEquals(1, finished.size)
        // Back finishes exactly once, with a result equal to YPayResult.Cancelled.
        assertEquals(YPayResult.Cancelled, finished.single())
        // Only onboarding-prefixed names are compared, so other analytics from the finish handler
        // do not matter; the order must be shown, success, cancelled.
        assertEquals(
            listOf("unauthorized_onboarding_shown", "unauthorized_onboarding_success", "unauthorized_onboarding_cancelled"),
            sent.filter { it.startsWith("unauthorized_onboarding") },
        )
    }
}
