/*
 * Checks that a YPayButton placed in an activity and bound to a payment session shows the
 * merchant's cashback from the local PaymentBackend. The test sizes the button, binds it, then
 * runs the main looper until the subtitle text arrives or ten seconds pass.
 */
package com.yandex.pay

import android.app.Activity
import android.widget.FrameLayout
import com.yandex.pay.backend.PaymentBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.yandex.pay.wigets.button.YPayButton as ButtonWidget

/** The host app's pay button bound to a session of YPay on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class YPayButtonTest {

    private val backend = PaymentBackend().start()

    /**
     * System properties are shared by the whole JVM, so clearing this one keeps a value from this
     * test out of the next.
     */
    @After
    fun tearDown() {
        System.clearProperty("ypay.backend.url")
        backend.stop()
    }

    @Test
    fun aButtonBoundToASessionShowsTheMerchantsCashback() {
        StandInSession(backend)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val session = YPay.getYandexPaymentSession(
            activity,
            YPayConfig(MerchantData(MerchantId("m-1"), MerchantName("Button shop"), null), YPayApiEnvironment.SANDBOX),
        )
        val button = YPayButton(activity)
        // The size is given in dp and turned into pixels, e.g. at density 2.0 the button is 720 by
        // 104 px.
        val density = activity.resources.displayMetrics.density
        activity.setContentView(FrameLayout(activity).apply {
            addView(button, FrameLayout.LayoutParams((360 * density).toInt(), (52 * density).toInt()))
        })
        session.bindTo(button, SessionListenerArgs(listOf(PaymentMethodType.CARD)))

        // The widget is expected as the wrapper's first child, and its subtitle view is read
        // through the binding.
        val subtitle = (button.getChildAt(0) as ButtonWidget).binding.textSubtitle
        val deadline = System.currentTimeMillis() + 10_000
        // Posted main-thread work only runs when the looper is idled, and the sleep lets
        // background work progress; the loop ends on the text or the deadline, whichever comes
        // first.
        while (!subtitle.text.contains("5%") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("Cashback N: 5%", subtitle.text.toString())
    }
}
