/*
 * Drives the payment activity that the game's purchase opens through GamePurchase, and checks
 * which fragment becomes the nav host's primary one. The tests cover sign-in or its cancellation,
 * navigation through the activity's router, button taps and connectivity changes. The fragment
 * factory builds every fragment class except the two excluded names, which come out as blank
 * fragments. Waiting combines main-looper idling with real sleeps and fails with the screen's
 * texts after 10 s. Tests either use the signed-in session or log out first to force the sign-in
 * path, and `@After` stops the purchase, activities and backend.
 */
package com.yandex.pay.presentation.main

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.authsdk.YandexAuthSdkActivity
import com.yandex.pay.StandInSession
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListFragment
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListFragment
import com.yandex.pay.base.presentation.features.error.split.ErrorFragment
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.api.CardListFeature
import com.yandex.pay.base.presentation.navigation.api.ErrorFeature
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthFragment
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcScannerFragment
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingFragment
import com.yandex.pay.presentation.features.splashflow.servererror.SplashServerErrorFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's jobs from the game's purchase: the payment activity on the stand-in backend, each feature opened through
 * the activity's own router and graph, as the view models open them.
 */
@RunWith(RobolectricTestRunner::class)
class SdkJobsTest {
    /**
     * Every fragment class is built for real except those ending in these two names, so reaching
     * the card-input return screen is checked by destination id rather than by fragment type.
     */
    private val purchase = GamePurchase { !it.endsWith(".CardInputReturnVariantFragment") && !it.endsWith(".PaymentFragment") }
    /**
     * Kept only so a timeout message can describe the current screen.
     */
    private var payment: YPayActivity? = null

    @After
    fun stop() = purchase.stop()

    /**
     * Polls `done`; on a timeout the failure message names the primary fragment, the visible texts
     * and the next activity started for a result.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out on " + payment?.let { "${screen(it)} ${texts(it.window.decorView)} started ${shadowOf(it).peekNextStartedActivityForResult()?.intent}" }, System.currentTimeMillis() < deadline)
            // Device time passes with real time (the screens' postponed transitions wait on it).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Real sleep gives work on other threads time to run between looper idles.
            Thread.sleep(20)
        }
    }

    /** The payment activity that the game's purchase of [product] starts (the splash's next screen is blank here). */
    private fun pay(product: String = "coins_small"): YPayActivity = purchase.open(product).also { payment = it }

    /** The payment of a player signed in by [StandInSession], once the splash has loaded it. */
    private fun signedIn(): YPayActivity {
        val activity = pay()
        // The splash's load is finished once the splash is no longer the primary fragment.
        idleUntil { screen(activity) !is com.yandex.pay.presentation.features.splashflow.splash.SplashFragment }
        return activity
    }

    /**
     * The nav host's primary child fragment, which is null before any destination is shown.
     */
    private fun screen(activity: YPayActivity) = host(activity).childFragmentManager.primaryNavigationFragment

    private fun host(activity: YPayActivity) = purchase.host(activity)

    /**
     * The activity's component is cast to NfcFeatureDependencies to reach its fullscreen router;
     * the cast throws if the component does not implement it.
     */
    private fun router(activity: YPayActivity): FullscreenRouter = (activity.component as NfcFeatureDependencies).fullscreenRouter

    /** The texts that show on [view]. */
    private fun texts(view: View): List<String> = when {
        // A view that is not shown contributes nothing, and neither do its children.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Empty texts are skipped.
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The sign-in library that the screen started answers; its result goes back to the payment activity. */
    private fun answerSignIn(activity: YPayActivity, cancel: Boolean = false) {
        // Taking the entry consumes it; the started activity must be the auth SDK's.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(YandexAuthSdkActivity::class.java.name, started.intent.component!!.className)
        if (cancel) {
            // A cancel returns RESULT_CANCELED with no data.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        } else {
            // Otherwise the library's activity is run through setup, and its own result code and
            // intent are passed back.
            val library = Robolectric.buildActivity(YandexAuthSdkActivity::class.java, started.intent).setup().get()
            shadowOf(activity).receiveResult(started.intent, shadowOf(library).resultCode, shadowOf(library).resultIntent)
        }
        // Lets the activity handle the result before the next wait.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutATokenTheSplashSignsInAndThenLoadsThePayment() {
        // Logging out removes the token, so the splash goes to the sign-in screen first.
        runBlocking { purchase.session.auth.logout() }
        val activity = pay()
        idleUntil { screen(activity) is AuthFragment }
        answerSignIn(activity)
        // That fragment is built blank here, so arrival is judged by the destination id.
        idleUntil { host(activity).navController.currentDestination?.id == com.yandex.pay.base.R.id.ypay_cardinputreturnvariantfragment }
    }

    @Test
    fun aCancelledSignInOpensTheOnboardingWhoseSignInLoadsThePayment() {
        runBlocking { purchase.session.auth.logout() }
        val activity = pay()
        idleUntil { screen(activity) is AuthFragment }
        answerSignIn(activity, cancel = true)
        idleUntil { screen(activity) is LoginOnBoardingFragment }
        activity.findViewById<View>(com.yandex.pay.bolt.R.id.ypay_login_button)!!.performClick()
        // Peeking leaves the entry in place for `answerSignIn` to take.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        answerSignIn(activity)
        idleUntil { host(activity).navController.currentDestination?.id == com.yandex.pay.base.R.id.ypay_cardinputreturnvariantfragment }
    }

    @Test
    fun theCardListShowsThePlayersCards() {
        // The card is bound before sign-in, so the list loads with "1111".
        purchase.session.bindCard()
        val activity = signedIn()
        router(activity).navToFlow(CardListFeature::class.java)
        // Both the fragment type and its loaded text are required, since the list can appear
        // before its cards do.
        idleUntil { screen(activity) is CardListFragment && texts(screen(activity)!!.requireView()).any { "1111" in it } }
    }

    @Test
    fun theBillingContactListShowsThePlayersContacts() {
        // `getOrThrow` fails the test if the backend rejects the contact.
        runBlocking { purchase.session.pay.createContact(ContactDto(firstName = "Ann", lastName = "Lee", email = "ann@example.com")).getOrThrow() }
        val activity = signedIn()
        router(activity).navToFlow(BillingContactsFeature::class.java)
        idleUntil { screen(activity) is BillingContactListFragment && texts(screen(activity)!!.requireView()).any { "Ann" in it } }
    }

    @Test
    fun theSplitErrorScreenGoesBack() {
        val activity = signedIn()
        // The error screen's button should return to this destination.
        val before = host(activity).navController.currentDestination?.id
        router(activity).navToFlow(ErrorFeature::class.java)
        idleUntil { screen(activity) is ErrorFragment }
        activity.findViewById<View>(com.yandex.pay.base.R.id.ypay_error_main_button)!!.performClick()
        idleUntil { host(activity).navController.currentDestination?.id == before }
    }

    @Test
    fun aProductThatTheBackendDoesNotPriceEndsOnTheServerErrorWhoseRetryLoadsAgain() {
        // The backend has no price for this product, so loading ends on the server-error screen.
        val activity = pay("no_such_product")
        idleUntil { screen(activity) is SplashServerErrorFragment }
        activity.findViewById<View>(com.yandex.pay.base.R.id.ypay_button)!!.performClick()
        // Both waits are needed: the retry leaves the error screen, and the reload fails again, so
        // waiting only for the error screen would pass at once.
        idleUntil { screen(activity) !is SplashServerErrorFragment }
        idleUntil { screen(activity) is SplashServerErrorFragment }
    }

    @Test
    fun theNfcScannerSaysWhenTheDeviceHasNoNfc() {
        val activity = signedIn()
        // Opens the NFC scanner graph by its id through local navigation.
        router(activity).navToLocal(com.yandex.pay.feature.nfc.impl.R.id.nfc_scanner_graph)
        idleUntil { screen(activity) is NfcScannerFragment }
        // The enable button's presence is what the test takes as the no-NFC message.
        assertTrue(activity.findViewById<View>(com.yandex.pay.feature.nfc.impl.R.id.ypay_enable_button) != null)
    }

    @Test
    fun theNetworkSnackbarShowsWhileTheNetworkIsLost() {
        val activity = signedIn()
        // The shadow exposes the network callbacks that the activity registered, so the test can
        // call them directly.
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val network = activity.getSystemService(ConnectivityManager::class.java)!!.activeNetwork!!
        // Every registered callback is told that the active network was lost.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        idleUntil { activity.findViewById<TextView>(com.yandex.pay.base.R.id.ypay_snackbar_title)?.isShown == true }
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        // After the network is available again, the snackbar is removed from the hierarchy, not
        // just hidden.
        idleUntil { activity.findViewById<TextView>(com.yandex.pay.base.R.id.ypay_snackbar_title) == null }
    }
}
