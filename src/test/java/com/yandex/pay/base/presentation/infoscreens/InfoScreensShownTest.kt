package com.yandex.pay.base.presentation.infoscreens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartFragment
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackFragment
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkFragment
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsFragment
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.presentation.navigation.api.UserSettingsFeature
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFragment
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

/** The payment sheet's info screens, opened from the game's purchase through the activity's router on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensShownTest {
    private val backend = PaymentBackend().start()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @After
    fun stop() {
        controllers.reversed().filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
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

    /** The payment activity of the game's purchase, once its sheet shows; [feature] is then opened as the sheet's handlers open it. */
    private fun open(feature: Class<out FeaturesGraph>, args: Map<String, NavigationArg<*>> = emptyMap()): YPayActivity {
        StandInSession(backend).bindCard("5555555555554444")
        val calls = File.createTempFile("calls", ".txt")
        calls.writeText("new billing com.garbevel.nsYandexBilling.nsYandexBilling\n" +
            "call billing nsYandexBilling_Start m-1 Shop https://shop.example true\ncall billing nsYandexBilling_Purchase coins_medium\n")
        System.setProperty("cotw.calls", calls.path)
        val app = RuntimeEnvironment.getApplication()
        val start = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val game = Robolectric.buildActivity(Class.forName(start.component!!.className).asSubclass(Activity::class.java), start).setup()
        controllers += game
        idleUntil { Engine.callsDone }
        val bridgeIntent = shadowOf(game.get()).nextStartedActivityForResult.intent
        val bridge = Robolectric.buildActivity(Class.forName(bridgeIntent.component!!.className).asSubclass(Activity::class.java), bridgeIntent).setup()
        controllers += bridge
        val intent: Intent = shadowOf(bridge.get()).nextStartedActivityForResult.intent
        val controller = Robolectric.buildActivity(YPayActivity::class.java, intent).setup()
        controllers += controller
        val activity = controller.get()
        idleUntil { screen(activity) is PaymentFragment }
        (activity.projectFeatureDependencies as NfcFeatureDependencies).fullscreenRouter.navToFlow(feature, args)
        return activity
    }

    private fun screen(activity: YPayActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.ypay_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.isShown && it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the list [id] on [activity]'s screen of type [T], once the list shows [count] rows. */
    private inline fun <reified T : Fragment> rows(activity: YPayActivity, id: Int, count: Int): List<List<String>> {
        var rows = emptyList<List<String>>()
        idleUntil {
            val list = (screen(activity) as? T)?.view?.findViewById<ViewGroup>(id)
            rows = list?.let { (0 until it.childCount).map { row -> texts(it.getChildAt(row)) } }.orEmpty()
            rows.size == count
        }
        return rows
    }

    @Test
    fun theCartScreenListsThePricedCartAndBackReturnsToTheSheet() {
        val activity = open(CartFeature::class.java)
        val (item, total) = rows<CartFragment>(activity, R.id.ypay_cart_recycler_view, 2)
        assertEquals("Chest of coins", item[0])
        assertEquals("Cart quantity: 1", item[1])
        assertTrue(item[2], item[2].contains("229"))
        assertEquals("Cart total amount", total[0])
        assertTrue(total[1], total[1].contains("229"))

        screen(activity)!!.requireView().findViewById<View>(R.id.ypay_cart_back_button)!!.performClick()
        idleUntil { screen(activity) is PaymentFragment }
    }

    @Test
    fun theCashbackScreenShowsThatTheBackendGaveNoLimits() {
        val activity = open(CashbackFeature::class.java)
        assertEquals(
            listOf(listOf("Cashback info title"), listOf("Cashback info no Plus points placeholder text")),
            rows<CashbackFragment>(activity, R.id.ypay_cashback_recycler_view, 2),
        )
    }

    @Test
    fun theExternalLinkScreenLoadsItsUrl() {
        val activity = open(ExternalLinkFeature::class.java, mapOf("url" to "https://shop.example/terms".toNavArg()))
        var page: WebView? = null
        idleUntil {
            page = ((screen(activity) as? ExternalLinkFragment)?.view as? ViewGroup)?.getChildAt(0) as? WebView
            page != null
        }
        assertEquals("https://shop.example/terms", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun theUserSettingsScreenShowsTheAccountAndTheBillingContact() {
        val activity = open(UserSettingsFeature::class.java)
        assertEquals(
            listOf(listOf("User settings account title", "User settings account subtitle"), listOf("User settings billing contact title")),
            rows<UserSettingsFragment>(activity, R.id.ypay_user_settings_recycler_view, 2),
        )
    }
}
