package com.yandex.pay.presentation.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.di.sdk.ExternalSdkComponentHolder
import cotw.Engine
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The game's purchase opens the payment activity on the stand-in backend ([backend], started here), signed in; the
 * screens that [real] names are built, the others are [standIn] (blank by default). [stop] ends it all.
 */
internal class GamePurchase(
    private val standIn: () -> Fragment = ::Fragment,
    backend: PaymentBackend = PaymentBackend(),
    private val real: (String) -> Boolean,
) {
    val backend = backend.start()
    val session = StandInSession(this.backend)

    /** The game's activity and the purchase bridge's, once a product is bought. */
    var game: ActivityController<out Activity>? = null
        private set
    var bridge: ActivityController<out Activity>? = null
        private set
    private var payment: ActivityController<YPayActivity>? = null

    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Buys [product] in the game and opens the payment activity that the purchase starts. */
    fun open(product: String): YPayActivity = open(buy(product))

    /** Buys [product] in the game: the intent with which the purchase bridge starts the payment activity. */
    fun buy(product: String): Intent {
        val calls = File.createTempFile("calls", ".txt")
        calls.writeText("new billing com.garbevel.nsYandexBilling.nsYandexBilling\n" +
            "call billing nsYandexBilling_Start m-1 Shop https://shop.example true\ncall billing nsYandexBilling_Purchase $product\n")
        System.setProperty("cotw.calls", calls.path)
        val app = RuntimeEnvironment.getApplication()
        val start = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        game = Robolectric.buildActivity(Class.forName(start.component!!.className).asSubclass(Activity::class.java), start).setup()
        idleUntil { Engine.callsDone }
        val bridgeIntent: Intent = shadowOf(game!!.get()).nextStartedActivityForResult.intent
        val bridge = Robolectric.buildActivity(Class.forName(bridgeIntent.component!!.className).asSubclass(Activity::class.java), bridgeIntent).setup()
        this.bridge = bridge
        return shadowOf(bridge.get()).nextStartedActivityForResult.intent
    }

    /** Opens the payment activity with [intent] (a purchase's, or a merchant app's launch); the one open before ends. */
    fun open(intent: Intent): YPayActivity {
        payment?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        val controller = Robolectric.buildActivity(YPayActivity::class.java, intent).create()
        payment = controller
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (real(className)) super.instantiate(classLoader, className) else standIn()
        }
        return controller.start().postCreate(null).resume().visible().get()
    }

    fun host(activity: YPayActivity) =
        activity.supportFragmentManager.findFragmentById(com.yandex.pay.base.R.id.ypay_container) as NavHostFragment

    fun stop() {
        payment?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        game?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        backend.stop()
        System.clearProperty("ypay.backend.url")
        System.clearProperty("cotw.calls")
        Engine.nativeCalls.clear()
        forgetRootGraph()
    }

    /** The SDK keeps its root graph for the process: the next test starts its own (StandInSession does too). */
    private fun forgetRootGraph() =
        ExternalSdkComponentHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}
