package com.yandex.pay.presentation.main

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.FragmentNavigator
import com.yandex.pay.YPayResult
import com.yandex.pay.bolt.R
import com.yandex.pay.presentation.features.splashflow.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The purchase bridge's intent opens the payment activity on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class YPayActivityTest {
    // Each screen that the activity opens after the splash is recorded and blank.
    private val opened = mutableListOf<String>()
    private val purchase = GamePurchase { opened += it; false }

    @After
    fun stop() = purchase.stop()

    @Test
    fun thePurchaseOpensTheSplashWhichLoadsThePaymentAndBackCancels() {
        val intent = purchase.buy("coins_small")

        // Back on the splash ends the payment as cancelled.
        val cancelled = purchase.open(intent)
        assertTrue(purchase.host(cancelled).childFragmentManager.primaryNavigationFragment is SplashFragment)
        cancelled.findViewById<View>(com.yandex.pay.base.R.id.ypay_payment_back_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cancelled.isFinishing)
        assertEquals(1, shadowOf(cancelled).resultCode)
        assertEquals(YPayResult.Cancelled, shadowOf(cancelled).resultIntent.getParcelableExtra<YPayResult>("result_key"))

        // Left alone, the splash loads the payment from the backend; the new user has no card, so the first
        // card's screen opens (a blank fragment here: the screens are not the splash's).
        opened.clear()
        val activity = purchase.open(intent)
        val navController = purchase.host(activity).navController
        assertEquals(R.id.ypay_splash_fragment, navController.currentDestination?.id)
        purchase.idleUntil { navController.currentDestination?.id != R.id.ypay_splash_fragment || activity.isFinishing }
        val firstCard = navController.currentDestination!!
        assertEquals(com.yandex.pay.base.R.id.ypay_cardinputreturnvariantfragment, firstCard.id)
        assertEquals(listOf((firstCard as FragmentNavigator.Destination).className), opened)
    }
}
