package com.yandex.pay.presentation.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.StandInSession
import com.yandex.pay.YPayResult
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.bolt.R
import com.yandex.pay.presentation.features.splashflow.splash.SplashFragment
import cotw.Engine
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The purchase bridge's intent opens the payment activity on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class YPayActivityTest {
    private val backend = PaymentBackend().start()
    private var game: ActivityController<out Activity>? = null

    @After
    fun stop() {
        // The game's engine ends with its activity, as it does when the player leaves.
        game?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        backend.stop()
        System.clearProperty("ypay.backend.url")
        System.clearProperty("cotw.calls")
        Engine.nativeCalls.clear()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The intent with which the game's purchase of [product] starts the payment activity. */
    private fun purchase(product: String): Intent {
        val calls = File.createTempFile("calls", ".txt")
        calls.writeText("new billing com.garbevel.nsYandexBilling.nsYandexBilling\n" +
            "call billing nsYandexBilling_Start m-1 Shop https://shop.example true\ncall billing nsYandexBilling_Purchase $product\n")
        System.setProperty("cotw.calls", calls.path)
        val app = RuntimeEnvironment.getApplication()
        val start = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val game = Robolectric.buildActivity(Class.forName(start.component!!.className).asSubclass(Activity::class.java), start).setup()
        this.game = game
        idleUntil { Engine.callsDone }
        val bridgeIntent = shadowOf(game.get()).nextStartedActivityForResult.intent
        val bridge = Robolectric.buildActivity(Class.forName(bridgeIntent.component!!.className).asSubclass(Activity::class.java), bridgeIntent).setup()
        return shadowOf(bridge.get()).nextStartedActivityForResult.intent
    }

    @Test
    fun thePurchaseOpensTheSplashWhichLoadsThePaymentAndBackCancels() {
        StandInSession(backend)
        val intent = purchase("coins_small")

        // Back on the splash ends the payment as cancelled.
        val opened = mutableListOf<String>()
        val first = open(intent, opened)
        val cancelled = first.get()
        assertTrue(host(cancelled).childFragmentManager.primaryNavigationFragment is SplashFragment)
        cancelled.findViewById<View>(com.yandex.pay.base.R.id.ypay_payment_back_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cancelled.isFinishing)
        assertEquals(1, shadowOf(cancelled).resultCode)
        assertEquals(YPayResult.Cancelled, shadowOf(cancelled).resultIntent.getParcelableExtra<YPayResult>("result_key"))
        first.pause().stop().destroy()

        // Left alone, the splash loads the payment from the backend; the new user has no card, so the first
        // card's screen opens (a blank fragment here: the screens are not the splash's).
        opened.clear()
        val controller = open(intent, opened)
        val activity = controller.get()
        val navController = host(activity).navController
        assertEquals(R.id.ypay_splash_fragment, navController.currentDestination?.id)
        idleUntil { navController.currentDestination?.id != R.id.ypay_splash_fragment || activity.isFinishing }
        val firstCard = navController.currentDestination!!
        assertEquals(com.yandex.pay.base.R.id.ypay_cardinputreturnvariantfragment, firstCard.id)
        assertEquals(listOf((firstCard as FragmentNavigator.Destination).className), opened)
        controller.pause().stop().destroy()
    }

    /** Starts the activity with the splash; each screen that it opens after is recorded in [opened] and blank. */
    private fun open(intent: Intent, opened: MutableList<String>): ActivityController<YPayActivity> {
        val controller = Robolectric.buildActivity(YPayActivity::class.java, intent).create()
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                opened += className
                return Fragment()
            }
        }
        return controller.start().postCreate(null).resume().visible()
    }

    private fun host(activity: YPayActivity) =
        activity.supportFragmentManager.findFragmentById(com.yandex.pay.base.R.id.ypay_container) as NavHostFragment
}
