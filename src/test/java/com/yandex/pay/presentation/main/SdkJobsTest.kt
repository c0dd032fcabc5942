package com.yandex.pay.presentation.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.yandex.authsdk.YandexAuthSdkActivity
import com.yandex.pay.StandInSession
import com.yandex.pay.YPayResult
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListFragment
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListFragment
import com.yandex.pay.base.presentation.features.error.split.ErrorFragment
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.api.CardListFeature
import com.yandex.pay.base.presentation.navigation.api.ErrorFeature
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.di.sdk.ExternalSdkComponentHolder
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthFragment
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcScannerFragment
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingFragment
import com.yandex.pay.presentation.features.splashflow.servererror.SplashServerErrorFragment
import cotw.Engine
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The SDK's jobs from the game's purchase: the payment activity on the stand-in backend, each feature opened through
 * the activity's own router and graph, as the view models open them.
 */
@RunWith(RobolectricTestRunner::class)
class SdkJobsTest {
    private val backend = PaymentBackend().start()
    private var game: ActivityController<out Activity>? = null
    private var payment: ActivityController<YPayActivity>? = null

    @Before
    fun newProcess() {
        // Each test is a fresh start of the app: the SDK's root graph (a static holder) is made anew.
        ExternalSdkComponentHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(ExternalSdkComponentHolder, null)
    }

    @After
    fun stop() {
        payment?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        game?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        backend.stop()
        System.clearProperty("ypay.backend.url")
        System.clearProperty("cotw.calls")
        Engine.nativeCalls.clear()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out on " + payment?.get()?.let { "${screen(it)} ${texts(it.window.decorView)} started ${shadowOf(it).peekNextStartedActivityForResult()?.intent}" }, System.currentTimeMillis() < deadline)
            // Device time passes with real time (the screens' postponed transitions wait on it).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The payment activity that the game's purchase of [product] starts (the splash's next screen is blank here). */
    private fun pay(product: String = "coins_small"): YPayActivity {
        val calls = File.createTempFile("calls", ".txt")
        calls.writeText("new billing com.garbevel.nsYandexBilling.nsYandexBilling\n" +
            "call billing nsYandexBilling_Start m-1 Shop https://shop.example true\ncall billing nsYandexBilling_Purchase $product\n")
        System.setProperty("cotw.calls", calls.path)
        val app = RuntimeEnvironment.getApplication()
        val start = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        game = Robolectric.buildActivity(Class.forName(start.component!!.className).asSubclass(Activity::class.java), start).setup()
        idleUntil { Engine.callsDone }
        val bridgeIntent = shadowOf(game!!.get()).nextStartedActivityForResult.intent
        val bridge = Robolectric.buildActivity(Class.forName(bridgeIntent.component!!.className).asSubclass(Activity::class.java), bridgeIntent).setup()
        val controller = Robolectric.buildActivity(YPayActivity::class.java, shadowOf(bridge.get()).nextStartedActivityForResult.intent).create()
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".CardInputReturnVariantFragment") || className.endsWith(".PaymentFragment")) Fragment()
                else super.instantiate(classLoader, className)
        }
        payment = controller.start().postCreate(null).resume().visible()
        return controller.get()
    }

    /** The payment of a player signed in by [StandInSession], once the splash has loaded it. */
    private fun signedIn(): YPayActivity {
        val activity = pay()
        idleUntil { screen(activity) !is com.yandex.pay.presentation.features.splashflow.splash.SplashFragment }
        return activity
    }

    private fun screen(activity: YPayActivity) = host(activity).childFragmentManager.primaryNavigationFragment

    private fun host(activity: YPayActivity) =
        activity.supportFragmentManager.findFragmentById(com.yandex.pay.base.R.id.ypay_container) as NavHostFragment

    private fun router(activity: YPayActivity): FullscreenRouter = (activity.component as NfcFeatureDependencies).fullscreenRouter

    /** The texts that show on [view]. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun internet() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The sign-in library that the screen started answers; its result goes back to the payment activity. */
    private fun answerSignIn(activity: YPayActivity, cancel: Boolean = false) {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(YandexAuthSdkActivity::class.java.name, started.intent.component!!.className)
        if (cancel) {
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        } else {
            val library = Robolectric.buildActivity(YandexAuthSdkActivity::class.java, started.intent).setup().get()
            shadowOf(activity).receiveResult(started.intent, shadowOf(library).resultCode, shadowOf(library).resultIntent)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutATokenTheSplashSignsInAndThenLoadsThePayment() {
        System.setProperty("ypay.backend.url", backend.url)
        internet()
        val activity = pay()
        idleUntil { screen(activity) is AuthFragment }
        answerSignIn(activity)
        idleUntil { host(activity).navController.currentDestination?.id == com.yandex.pay.base.R.id.ypay_cardinputreturnvariantfragment }
    }

    @Test
    fun aCancelledSignInOpensTheOnboardingWhoseSignInLoadsThePayment() {
        System.setProperty("ypay.backend.url", backend.url)
        internet()
        val activity = pay()
        idleUntil { screen(activity) is AuthFragment }
        answerSignIn(activity, cancel = true)
        idleUntil { screen(activity) is LoginOnBoardingFragment }
        activity.findViewById<View>(com.yandex.pay.bolt.R.id.ypay_login_button)!!.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        answerSignIn(activity)
        idleUntil { host(activity).navController.currentDestination?.id == com.yandex.pay.base.R.id.ypay_cardinputreturnvariantfragment }
    }

    @Test
    fun theCardListShowsThePlayersCards() {
        val session = StandInSession(backend)
        session.bindCard()
        val activity = signedIn()
        router(activity).navToFlow(CardListFeature::class.java)
        idleUntil { screen(activity) is CardListFragment && texts(screen(activity)!!.requireView()).any { "1111" in it } }
    }

    @Test
    fun theBillingContactListShowsThePlayersContacts() {
        val session = StandInSession(backend)
        runBlocking { session.pay.createContact(ContactDto(firstName = "Ann", lastName = "Lee", email = "ann@example.com")).getOrThrow() }
        val activity = signedIn()
        router(activity).navToFlow(BillingContactsFeature::class.java)
        idleUntil { screen(activity) is BillingContactListFragment && texts(screen(activity)!!.requireView()).any { "Ann" in it } }
    }

    @Test
    fun theSplitErrorScreenGoesBack() {
        StandInSession(backend)
        val activity = signedIn()
        val before = host(activity).navController.currentDestination?.id
        router(activity).navToFlow(ErrorFeature::class.java)
        idleUntil { screen(activity) is ErrorFragment }
        activity.findViewById<View>(com.yandex.pay.base.R.id.ypay_error_main_button)!!.performClick()
        idleUntil { host(activity).navController.currentDestination?.id == before }
    }

    @Test
    fun aProductThatTheBackendDoesNotPriceEndsOnTheServerErrorWhoseRetryLoadsAgain() {
        StandInSession(backend)
        val activity = pay("no_such_product")
        idleUntil { screen(activity) is SplashServerErrorFragment }
        activity.findViewById<View>(com.yandex.pay.base.R.id.ypay_button)!!.performClick()
        idleUntil { screen(activity) !is SplashServerErrorFragment }
        idleUntil { screen(activity) is SplashServerErrorFragment }
    }

    @Test
    fun theNfcScannerSaysWhenTheDeviceHasNoNfc() {
        StandInSession(backend)
        val activity = signedIn()
        router(activity).navToLocal(com.yandex.pay.feature.nfc.impl.R.id.nfc_scanner_graph)
        idleUntil { screen(activity) is NfcScannerFragment }
        assertTrue(activity.findViewById<View>(com.yandex.pay.feature.nfc.impl.R.id.ypay_enable_button) != null)
    }

    @Test
    fun theNetworkSnackbarShowsWhileTheNetworkIsLost() {
        StandInSession(backend)
        val activity = signedIn()
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val network = activity.getSystemService(ConnectivityManager::class.java)!!.activeNetwork!!
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        idleUntil { activity.findViewById<TextView>(com.yandex.pay.base.R.id.ypay_snackbar_title)?.isShown == true }
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        idleUntil { activity.findViewById<TextView>(com.yandex.pay.base.R.id.ypay_snackbar_title) == null }
    }
}
