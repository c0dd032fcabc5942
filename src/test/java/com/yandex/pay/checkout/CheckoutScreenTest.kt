package com.yandex.pay.checkout

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.WebMessage
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.InternalYPayContract
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.MerchantUrl
import com.yandex.pay.OrderId
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.StandInSession
import com.yandex.pay.YPay
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayConfig
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayLauncherViewModel
import com.yandex.pay.YPayResult
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.bolt.R
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewFragment
import com.yandex.pay.presentation.main.YPayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A payment of the web flow runs on the checkout page. */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {
    /**
     * Started when the test instance is built, so each test has its own backend, which stop() must
     * shut down.
     */
    private val backend = PaymentBackend().start()

    @After
    fun stop() {
        backend.stop()
        // Clears the system property so this backend's address does not carry over to a later
        // test.
        System.clearProperty("ypay.backend.url")
    }

    /**
     * Pumps the main looper until the condition holds. It sleeps 20 ms between tries so other
     * threads can make progress, and it fails with "timed out" after 10 seconds.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theCheckoutPageLoadsGetsBackAndItsSuccessEndsThePayment() {
        // Its token is the one the page must be loaded with, as checked below.
        val stand = StandInSession(backend)
        val context = RuntimeEnvironment.getApplication()
        val session = YPay.getYandexPaymentSession(
            context,
            YPayConfig(MerchantData(MerchantId("m-1"), MerchantName("Shop"), MerchantUrl("https://shop.example")), YPayApiEnvironment.SANDBOX),
        )
        val cart = PaymentData.CartFlowData(PaymentCart(listOf(Product("coins_small", Quantity("1")))), PaymentType.Checkout)
        // The intent comes from InternalYPayContract with the session and cart, so the activity
        // starts from the same extras a launch through the contract would give it.
        val intent = InternalYPayContract(lazyOf(YPayLauncherViewModel())).createIntent(context, YPayContractParams(session, cart))
        val controller = Robolectric.buildActivity(YPayActivity::class.java, intent).setup()
        val activity = controller.get()
        // The navigation host is looked up by the base module's container id, not by this module's
        // R.
        val host = activity.supportFragmentManager.findFragmentById(com.yandex.pay.base.R.id.ypay_container) as NavHostFragment

        // Signed in, the web flow starts on the checkout page, which loads with the user's token.
        assertEquals(R.id.ypay_checkoutwebviewfragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is CheckoutWebViewFragment)
        val webView = activity.findViewById<WebView>(R.id.checkout_web_view)
        // Loading is asynchronous, so wait until the web view has recorded a URL.
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals("/checkout", page.path)
        // The page must be served from the backend's own host and port, compared in encoded form.
        assertEquals(Uri.parse(backend.url).encodedAuthority, page.encodedAuthority)
        // The cart travels in the paymentSheet query parameter, so the product id must appear in
        // it.
        assertTrue(page.getQueryParameter("paymentSheet")!!.contains("coins_small"))
        assertEquals(mapOf("Authorization" to "OAuth ${stand.token.value}"), shadowOf(webView).lastAdditionalHttpHeaders)

        // Once loaded, the page gets its end of the channel; its success ends the payment with the order.
        shadowOf(webView).webViewClient.onPageFinished(webView, page.toString())
        shadowOf(Looper.getMainLooper()).idle()
        // createdPorts.last() is the pair made for this page. Index 1 is the page's end: messages
        // the app sends are read from it, and messages posted on it reach the app.
        val pagePort = shadowOf(webView).createdPorts.last()[1]
        // Back is the page's to handle: it goes to the page, and the payment goes on.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one message, the goBack JSON, must have reached the page, and the activity must
        // still be running.
        assertEquals(listOf("""{"type":"goBack"}"""), pagePort.receivedMessages)
        assertTrue(!activity.isFinishing)
        pagePort.postMessage(WebMessage("""{"payload":{"type":"success","orderId":"o-1"}}"""))
        // The success is handled asynchronously, so keep idling until the activity finishes.
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).resultCode)
        // The finished payment carries RESULT_FIRST_USER and the YPayResult under result_key. The
        // metadata is absent in the message, so it is null.
        assertEquals(YPayResult.Success(OrderId("o-1"), null), shadowOf(activity).resultIntent.getParcelableExtra<YPayResult>("result_key"))
        // Tears the activity down before @After stops the backend.
        controller.pause().stop().destroy()
    }
}
