/*
 * Tests how a payment launch is resolved and run under Robolectric. It checks which strategy the
 * resolver picks for a cart or a payment URL, given the redirection config, an installed
 * custom-tabs browser and the app's client id. It also checks how the launcher contract builds the
 * chosen strategy's intent, parses its result and reports metrica events, and which extras a
 * native payment app receives. Further tests cover the payment link per environment, the mapping
 * of return links to results, and how the browser tab activity opens the page and finishes.
 * Robolectric gives each test a fresh application, so every test that needs a browser or client id
 * calls installBrowser and setClientId itself.
 */
package com.yandex.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.remoteconfig.RemoteConfig
import com.yandex.pay.core.remoteconfig.models.RedirectionConfig
import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.data.remoteconfig.RemoteConfigImpl
import com.yandex.pay.di.session.SessionComponent
import com.yandex.pay.internal.strategy.PaymentStrategyResolver
import com.yandex.pay.internal.strategy.chrome.ChromeTabStrategy
import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabPaymentActivity
import com.yandex.pay.internal.strategy.chrome.presentation.PaymentUrlFactory
import com.yandex.pay.internal.strategy.chrome.presentation.UriResultParser
import com.yandex.pay.internal.strategy.embedded.EmbeddedStrategy
import com.yandex.pay.internal.strategy.error.ErrorResultStrategy
import com.yandex.pay.presentation.main.YPayActivity
import com.yandex.pay.internal.strategy.yandex.NativeStrategy
import com.yandex.pay.internal.strategy.yandex.presentation.PayApplication
import com.yandex.pay.metrica.RedirectionResultEvent
import com.yandex.pay.metrica.StrategySelectionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo

@RunWith(RobolectricTestRunner::class)
class PaymentLaunchTest {
    /**
     * The Robolectric application; resolve infos and package info added through its shadow package
     * manager are what the resolver sees, since the resolver is built with this context.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * One product with quantity "1" paid InApp; every path tested here sends a cart to the
     * embedded flow.
     */
    private val cart = PaymentData.CartFlowData(PaymentCart(listOf(Product("gems", Quantity("1")))), PaymentType.InApp)
    /**
     * Its URL and the metadata "m" come back as the link and metadata query parameters in
     * paymentUrlPerEnvironment.
     */
    private val url = PaymentData.PaymentUrlFlowData("https://shop.example/order/1", Metadata("m"))

    /**
     * Goes through the public YPay entry point, so this is the SDK's own session, whose graph
     * builds the embedded intent as YPayActivity; PROD unless paymentUrlPerEnvironment passes
     * SANDBOX.
     */
    private fun session(environment: YPayApiEnvironment = YPayApiEnvironment.PROD) =
        YPay.getYandexPaymentSession(context, YPayConfig(MerchantData(MerchantId("m-1"), MerchantName("Shop"), null), environment))

    /** The session's component as the session graph will give it; the embedded intent is the test's. */
    private class Component(private val config: RemoteConfig) : SessionComponent {
        // Holds every event sent through metrica, in order, so a test can compare the exact
        // sequence of selection and result events.
        val events = mutableListOf<Event>()
        override val sessionConfig = SessionConfig("s-1", MerchantId("m-1"), YPayApiEnvironment.SANDBOX)
        // The embedded intent is a bare "embedded" action carrying the data under
        // payment_data_extra_key; the launcher test reads the cart back from that key.
        override val intentFactory = SessionComponent.IntentFactory { _, data -> Intent("embedded").putExtra("payment_data_extra_key", data) }
        override val sessionLifecycleObserver = object : ISessionLifecycleObserver {
            override fun onSessionCreate(isRestored: Boolean) = Unit
            override fun onSessionDelete() = Unit
        }
        // Each call returns a new Metrica, but all of them append to the one events list, so it
        // does not matter which instance the code under test keeps.
        override fun metrica() = object : Metrica() {
            override fun send(event: Event) {
                events += event
            }
            // Errors are dropped; only events are asserted.
            override fun sendError(rtmError: RtmError) = Unit
        }
        override fun remoteConfig() = config
        // error() throws, so any launch path that asks for the button component fails the test.
        override fun buttonComponentFactory() = error("no button here")
    }

    /**
     * Fixed flag values; the native-app test uses it with redirect on and web redirect off.
     */
    private fun remoteConfig(enabled: Boolean, webOnly: Boolean) = object : RemoteConfig() {
        override val isUserSbpTokensEnabled = false
        override val redirectEnabled = enabled
        override val webRedirectOnly = webOnly
    }

    /**
     * Registers one package twice: as an activity answering a VIEW https intent and as a service
     * for the custom tabs action. strategyChoice shows the browser alone does not yet yield
     * ChromeTabStrategy.
     */
    private fun installBrowser(packageName: String) {
        val packageManager = shadowOf(context.packageManager)
        packageManager.addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://yandex.ru")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "Browser" } },
        )
        // setPackage scopes the custom tabs match to this package, so the service is found only
        // when asked for by this package.
        packageManager.addResolveInfoForIntent(
            Intent("android.support.customtabs.action.CustomTabsService").setPackage(packageName),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { this.packageName = packageName; name = "Tabs" } },
        )
    }

    /**
     * Replaces the whole metaData bundle of the app's own package with one holding the client id;
     * the !! throws if that package info has no applicationInfo.
     */
    private fun setClientId(clientId: String) {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("com.yandex.auth.CLIENT_ID", clientId) }
    }

    @Test
    fun strategyChoice() {
        // Builds a new resolver and a fresh PROD session on every call, so each assertion sees the
        // package manager state at that moment.
        fun choose(data: PaymentData, config: RedirectionConfig?) =
            PaymentStrategyResolver(context, config).getSupportedPaymentStrategy(YPayContractParams(session(), data))

        // A cart is always paid in the embedded activity; a URL by the redirection config.
        assertTrue(choose(cart, RedirectionConfig(redirectEnabled = true, webRedirectOnly = true)) is EmbeddedStrategy)
        // With no redirection config a URL cannot be routed and gets the error strategy.
        assertTrue(choose(url, null) is ErrorResultStrategy)
        // Redirection off sends even a URL to the embedded flow.
        assertTrue(choose(url, RedirectionConfig(redirectEnabled = false, webRedirectOnly = true)) is EmbeddedStrategy)
        // The browser tab needs a browser with custom tabs and the app's client id.
        assertTrue(choose(url, RedirectionConfig(redirectEnabled = true, webRedirectOnly = true)) is ErrorResultStrategy)
        // These steps must run in this order: the same config gives the error strategy with
        // nothing installed, still the error strategy with only a browser, and the tab once the
        // client id is set too.
        installBrowser("org.example.browser")
        assertTrue(choose(url, RedirectionConfig(redirectEnabled = true, webRedirectOnly = true)) is ErrorResultStrategy)
        setClientId("client-1")
        assertTrue(choose(url, RedirectionConfig(redirectEnabled = true, webRedirectOnly = true)) is ChromeTabStrategy)
        // An allow-listed payment app that is not signed with the SDK's certificate is passed over for the tab.
        val bank = ApplicationInfo().apply {
            packageName = "com.yandex.bank"
            enabled = true
            metaData = Bundle().apply { putInt("com.yandex.pay.VERSION", 3) }
        }
        // Makes the bank package answer the payment action, so it appears as a candidate payment
        // app.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent("com.yandex.pay.PAYMENT"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = bank.packageName; name = "Pay"; applicationInfo = bank } },
        )
        // Gives the package a single signature through the shadow, so the resolver has
        // certificates to compare against the SDK's.
        val signing = SigningInfo().also { Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature("0102"))) }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = bank.packageName; applicationInfo = bank; signingInfo = signing })
        // webRedirectOnly is false, so native apps are considered here, yet the tab is still
        // chosen.
        assertTrue(choose(url, RedirectionConfig(redirectEnabled = true, webRedirectOnly = false)) is ChromeTabStrategy)
    }

    @Test
    fun launcherContractRunsTheChosenStrategyAndReportsIt() {
        installBrowser("org.example.browser")
        setClientId("client-1")
        // The remote config's own defaults (no config server): redirection on, not web only.
        val component = Component(RemoteConfigImpl(context, SessionConfig("s-1", MerchantId("m-1"), YPayApiEnvironment.SANDBOX)))
        val contract = InternalYPayContract(lazyOf(YPayLauncherViewModel()))

        // Wrapping the test Component in BoltPaymentSession routes metrica events into
        // component.events.
        val tab = contract.createIntent(context, YPayContractParams(BoltPaymentSession(component), url))
        assertEquals(ChromeTabPaymentActivity::class.java.name, tab.component!!.className)
        assertEquals("org.example.browser", tab.getStringExtra("browser_package_name"))
        val result = YPayResult.Success(OrderId("o-1"), Metadata("m"))
        // RESULT_FIRST_USER with a parcelled result under result_key gives that same result back.
        assertEquals(result, contract.parseResult(Activity.RESULT_FIRST_USER, Intent().putExtra("result_key", result)))
        // createIntent reports the selection (chosen package and candidate list) and parseResult
        // then reports the redirection result, in that order.
        assertEquals(listOf(StrategySelectionEvent.ChromeTab("org.example.browser", listOf("org.example.browser")), RedirectionResultEvent.Success), component.events)

        // The same component's intent factory builds the embedded intent for a cart, so it carries
        // the cart.
        val embedded = contract.createIntent(context, YPayContractParams(BoltPaymentSession(component), cart))
        assertEquals(cart, embedded.getParcelableExtra<PaymentData>("payment_data_extra_key"))
        // A cancelled launch with no data intent parses to Cancelled.
        assertEquals(YPayResult.Cancelled, contract.parseResult(Activity.RESULT_CANCELED, null))

        // The SDK's own session (its graph) builds the embedded intent: the payment activity.
        val sdk = contract.createIntent(context, YPayContractParams(session(), cart))
        // Built by the SDK session's graph rather than the test Component, so it targets
        // YPayActivity.
        assertEquals(YPayActivity::class.java.name, sdk.component!!.className)
        contract.parseResult(Activity.RESULT_CANCELED, null)
        // Each result clears what its launch kept: a second one finds no strategy to read it.
        assertEquals(YPayResult.Failure("unresolved payment strategy"), contract.parseResult(Activity.RESULT_FIRST_USER, null))
    }

    @Test
    fun paymentAppGetsTheEmbeddedPaymentsExtrasAndTheSdkSettings() {
        // Targets class "Pay" in com.yandex.bank; the numeric arguments are passed through as
        // given.
        val app = PayApplication(Intent("com.yandex.pay.PAYMENT").setClassName("com.yandex.bank", "Pay"), "com.yandex.bank", 3, 1)
        val strategy = NativeStrategy(app, listOf("com.yandex.bank"))
        // The theme is process-wide state; the finally block restores SYSTEM even if
        // getStartIntent throws, so other tests are unaffected.
        YPay.theme = YPayThemeColorScheme.DARK
        val intent = try {
            strategy.getStartIntent(context, YPayContractParams(BoltPaymentSession(Component(remoteConfig(true, false))), url))
        } finally {
            YPay.theme = YPayThemeColorScheme.SYSTEM
        }

        assertEquals("com.yandex.bank", intent.component!!.packageName)
        assertEquals(url, intent.getParcelableExtra<PaymentData>("payment_data_extra_key"))
        // The same "1.0.0" appears as contractVersion in the payment link.
        assertEquals("1.0.0", intent.getStringExtra("client_models_version"))
        assertEquals("DARK", intent.getStringExtra("theme_overlay"))
        // The locale overlay is SYSTEM while the theme is DARK.
        assertEquals("SYSTEM", intent.getStringExtra("locale_overlay"))
        // The native selection event names the chosen package and the allow list it was picked
        // from.
        assertEquals(StrategySelectionEvent.Native("com.yandex.bank", listOf("com.yandex.bank")), strategy.toMetricaEvent())
    }

    @Test
    fun paymentUrlPerEnvironment() {
        // Only the host changes between PROD and SANDBOX; every other part of the link is checked
        // the same way in both rounds.
        for ((environment, host) in listOf(
            YPayApiEnvironment.PROD to "mobsdk.applink.pay.yandex.ru",
            YPayApiEnvironment.SANDBOX to "mobsdk.applink.sandbox.pay.yandex.ru",
        )) {
            val session = session(environment)
            // The client id is passed in directly here, so no setClientId is needed.
            val link = Uri.parse(PaymentUrlFactory.createPaymentUrl("client-1", url, session))
            assertEquals("https", link.scheme)
            assertEquals(host, link.host)
            assertEquals("/payment", link.path)
            assertEquals("https://shop.example/order/1", link.getQueryParameter("link"))
            // Each session gets its own id, so the expected value is read from the session rather
            // than written down.
            assertEquals(session.sessionConfig.sessionId, link.getQueryParameter("sessionId"))
            assertEquals("client-1", link.getQueryParameter("clientId"))
            assertEquals("m-1", link.getQueryParameter("merchantId"))
            assertEquals("1.0.0", link.getQueryParameter("contractVersion"))
            assertEquals("m", link.getQueryParameter("metadata"))
        }
    }

    @Test
    fun returnLinkResults() {
        fun parse(query: String) = UriResultParser.convertResult(Uri.parse("app://pay?$query"))

        assertEquals(YPayResult.Success(OrderId("42"), Metadata("m")), parse("result=success&orderId=42&metadata=m"))
        // A success without orderId becomes a Failure, not a Success with a missing id.
        assertEquals(YPayResult.Failure("Broken result. order id is not provided", null), parse("result=success"))
        assertEquals(YPayResult.Failure("declined", null), parse("result=failure&message=declined"))
        // For result=error the message comes from the reason parameter.
        assertEquals(YPayResult.Failure("timeout", null), parse("result=error&reason=timeout"))
        assertEquals(YPayResult.Cancelled, parse("result=cancel"))
        // abort is treated the same as cancel.
        assertEquals(YPayResult.Cancelled, parse("result=abort"))
        // A link with no result parameter is a Failure even when it has an orderId.
        assertEquals(YPayResult.Failure("Broken result link. result state is invalid or not provided", null), parse("orderId=42"))
    }

    @Test
    fun browserTabOpensThePaymentPageAndReturnsTheLinkResult() {
        val start = Intent(context, ChromeTabPaymentActivity::class.java)
            .putExtra("payment_url", "https://mobsdk.example/payment?link=x")
            .putExtra("browser_package_name", "org.example.browser")
        // Only create() runs, so the first activity it starts is the tab itself.
        val tab = Robolectric.buildActivity(ChromeTabPaymentActivity::class.java, start).create()
        val opened = shadowOf(tab.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://mobsdk.example/payment?link=x", opened.dataString)
        // The browser package from the extra is pinned on the VIEW intent.
        assertEquals("org.example.browser", opened.`package`)

        // The return link arrives as a new intent to the running activity; it finishes with
        // RESULT_FIRST_USER. There is no metadata parameter, so metadata is null.
        tab.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://pay?result=success&orderId=42")))
        assertTrue(tab.get().isFinishing)
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(tab.get()).resultCode)
        assertEquals(YPayResult.Success(OrderId("42"), null), shadowOf(tab.get()).resultIntent.getParcelableExtra<YPayResult>("result_key"))
    }

    @Test
    fun browserTabClosedWithoutALinkIsCancelled() {
        // No browser_package_name is given, so the VIEW intent is not pinned to a package.
        val start = Intent(context, ChromeTabPaymentActivity::class.java).putExtra("payment_url", "https://mobsdk.example/payment")
        // setup() drives the activity through create, start and resume.
        val tab = Robolectric.buildActivity(ChromeTabPaymentActivity::class.java, start).setup()
        // Runs work posted to the main looper; the activity must still be alive afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        // The first resume comes while the tab is still opening; only a return from the tab cancels.
        assertFalse(tab.get().isFinishing)
        // Pause and resume act as the user coming back from the tab; only this second resume
        // cancels.
        tab.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tab.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(tab.get()).resultCode)
    }
}
