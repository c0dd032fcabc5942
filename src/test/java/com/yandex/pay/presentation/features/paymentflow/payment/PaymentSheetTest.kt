package com.yandex.pay.presentation.features.paymentflow.payment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.StandInSession
import com.yandex.pay.YPayResult
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.R
import com.yandex.pay.presentation.main.YPayActivity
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

/** The game's purchase opens the payment sheet on the stand-in backend, for a user who has a card. */
@RunWith(RobolectricTestRunner::class)
class PaymentSheetTest {
    private val backend = PaymentBackend().start()
    private var game: ActivityController<out Activity>? = null

    @After
    fun stop() {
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.isShown && it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun View.texts(id: Int) = texts(findViewById<View>(id)!!)

    /** The payment activity of the game's purchase, once its sheet shows the cart's sum and the user's card. */
    private fun openSheet(): Pair<ActivityController<YPayActivity>, View> {
        val controller = Robolectric.buildActivity(YPayActivity::class.java, purchase("coins_medium")).setup()
        var sheet: View? = null
        idleUntil {
            sheet = (host(controller.get()).childFragmentManager.primaryNavigationFragment as? PaymentFragment)?.view?.takeIf { sheet ->
                sheet.texts(R.id.ypay_summary_view).size == 3 && sheet.texts(R.id.ypay_recycler).any { it.contains(" · ") }
            }
            sheet != null
        }
        return controller to sheet!!
    }

    private fun host(activity: YPayActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.ypay_container) as NavHostFragment

    @Test
    fun afterTheSplashTheSheetShowsTheCartItsTotalAndTheUsersCard() {
        StandInSession(backend).bindCard("5555555555554444")
        val (controller, sheet) = openSheet()

        // The summary row: the merchant, the backend's price of the cart and its count; the user's card in the list.
        val (merchant, sum, count) = sheet.texts(R.id.ypay_summary_view)
        assertEquals("Shop", merchant)
        assertTrue(sum, sum.contains("229"))
        assertEquals("1 Products", count)
        assertTrue(sheet.texts(R.id.ypay_recycler).contains("mastercard · 4444"))

        // Back on the sheet ends the payment as cancelled.
        sheet.findViewById<View>(R.id.ypay_payment_back_button)!!.performClick()
        val activity = controller.get()
        idleUntil { activity.isFinishing }
        assertEquals(YPayResult.Cancelled, shadowOf(activity).resultIntent.getParcelableExtra<YPayResult>("result_key"))
        controller.pause().stop().destroy()
    }
}
