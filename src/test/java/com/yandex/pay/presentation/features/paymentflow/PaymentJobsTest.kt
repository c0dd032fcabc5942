package com.yandex.pay.presentation.features.paymentflow

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.yandex.pay.BoltLauncherContract
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.MerchantUrl
import com.yandex.pay.Metadata
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.YPay
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayConfig
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayResult
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardFragment
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavFragment
import com.yandex.pay.feature.webview.api.postmessages.PostMessageJavascriptInterface
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSFragment
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFragment
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailFragment
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessFragment
import com.yandex.pay.presentation.main.GamePurchase
import com.yandex.pay.presentation.main.YPayActivity
import com.yandex.pay.core.network.models.CartDto
import com.yandex.pay.core.network.models.CartItemDto
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.models.QuantityDto
import com.yandex.pay.BoltPaymentSession
import com.yandex.varioqub.config.Varioqub
import cotw.Engine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The jobs of the payment sheet, driven through its views from the game's purchase, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    private lateinit var purchase: GamePurchase
    private val session get() = purchase.session
    private lateinit var payment: YPayActivity
    private lateinit var paymentIntent: Intent
    private val shop = YPayConfig(MerchantData(MerchantId("m-1"), MerchantName("Shop"), MerchantUrl("https://shop.example")), YPayApiEnvironment.SANDBOX)

    @After
    fun stop() {
        if (::purchase.isInitialized) purchase.stop()
        Varioqub.setDefaults(mapOf(SBP_TOKENS_FLAG to false))
        Varioqub.activateConfig()
    }

    private fun idleUntil(done: () -> Boolean) = purchase.idleUntil(15_000, done)

    /**
     * The game buys coins on [backend] for a user with a card (or a merchant's app pays [data] through the SDK's
     * launcher contract); the sheet shows, and the person taps the card.
     */
    private fun openSheet(backend: PaymentBackend, data: (() -> PaymentData)? = null): View {
        purchase = GamePurchase(backend = backend) { true }
        // The user has a card and the email that the catalog's orders ask for.
        session.apply {
            bindCard("5555555555554444")
            runBlocking { pay.createContact(ContactDto(email = "player@example.com")).getOrThrow() }
        }
        val app = RuntimeEnvironment.getApplication()
        paymentIntent = if (data != null) {
            BoltLauncherContract().createIntent(app, YPayContractParams(YPay.getYandexPaymentSession(app, shop), data()))!!
        } else {
            purchase.buy("coins_medium")
        }
        return sheet()
    }

    private fun sheet(): View {
        payment = purchase.open(paymentIntent)
        var sheet: View? = null
        idleUntil {
            sheet = (screen() as? PaymentFragment)?.view?.takeIf { texts(it).any { text -> text.contains(" · 4444") } }
            sheet != null
        }
        click(sheet!!, "mastercard · 4444")
        return sheet!!
    }

    private fun screen(): Fragment? = purchase.host(payment).childFragmentManager.primaryNavigationFragment

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.isShown && it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { view.isShown && view.text?.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** A person taps the view that shows [text] (its first clickable container). */
    private fun click(root: View, text: String) {
        var view: View = find(root, text) ?: error("no \"$text\" in ${texts(root)}")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pay(sheet: View) {
        idleUntil { sheet.findViewById<View>(R.id.ypay_button)!!.isEnabled }
        sheet.findViewById<View>(R.id.ypay_button)!!.performClick()
    }

    /** The payment activity's result, handed to the purchase bridge and its result to the game, as Android does; what reached the engine. */
    private fun bridgeGets(): List<String> {
        val game = purchase.game!!.get()
        val bridge = purchase.bridge!!.get()
        idleUntil { payment.isFinishing }
        shadowOf(bridge).receiveResult(paymentIntent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        idleUntil { bridge.isFinishing }
        shadowOf(game).receiveResult(bridge.intent, shadowOf(bridge).resultCode, shadowOf(bridge).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        return Engine.nativeCalls.filter { it.startsWith("nsYandexBilling.") }
    }

    @Test
    fun payingWithTheCardEndsOnTheSuccessResultAndTheGameGetsThePurchase() {
        val sheet = openSheet(PaymentBackend(authorize = { true }))
        pay(sheet)
        idleUntil { screen() is PaymentResultSuccessFragment && texts(screen()!!.requireView()).any { it.contains("4444") } }

        screen()!!.requireView().findViewById<View>(R.id.ypay_back_to_shop_button)!!.performClick()
        idleUntil { payment.isFinishing }
        val success = shadowOf(payment).resultIntent.getParcelableExtra<YPayResult>("result_key")
        assertTrue(success.toString(), success is YPayResult.Success)
        val orderId = (success as YPayResult.Success).orderId.value
        assertEquals(listOf("nsYandexBilling.nsYandexBilling_OnPurchaseSucceeded(\"$orderId\")"), bridgeGets())
    }

    @Test
    fun aGamesPurchaseThatTheBackendDeclinesEndsOnTheFailResultAndTheGameGetsTheFailure() {
        pay(openSheet(PaymentBackend()))
        // The cart flow's error carries no transaction data: the result offers the session id, and its button ends.
        idleUntil { screen() is PaymentResultFailFragment && texts(screen()!!.requireView()).any { it.startsWith("m-1.") } }
        screen()!!.requireView().findViewById<View>(R.id.ypay_back_to_shop_button)!!.performClick()
        val calls = bridgeGets()
        assertTrue(calls.toString(), calls.single().startsWith("nsYandexBilling.nsYandexBilling_OnPurchaseFailed(1, "))
    }

    @Test
    fun aDeclinedOrderByUrlEndsOnTheFailResultWithItsReasonAndItsRetryPaysAgain() {
        val backend = PaymentBackend()
        pay(openSheet(backend) { orderByUrl(backend) })
        val reason = payment.getString(com.yandex.pay.core.strings.R.string.ypay_payment_result_error_transaction_aqcuiring_error)
        idleUntil { screen() is PaymentResultFailFragment && reason in texts(screen()!!.requireView()) }

        // Retry pays once more: the loading screen, then the backend's answer again.
        val failed = screen()!!
        failed.requireView().findViewById<View>(R.id.ypay_back_to_shop_button)!!.performClick()
        idleUntil { screen() is PaymentResultFailFragment && screen() !== failed && reason in texts(screen()!!.requireView()) }
    }

    @Test
    fun payingWithA3dsChallengeShowsTheBanksPageAndConfirmedGoesOnToTheResult() {
        val cart = PaymentData.CartFlowData(
            PaymentCart(listOf(Product(id = "coins_medium", quantity = Quantity("1")))), PaymentType.InApp, Metadata("{\"threeds\":true}"),
        )
        pay(openSheet(PaymentBackend(authorize = { true })) { cart })
        var page: WebView? = null
        idleUntil {
            page = (screen() as? PaymentConfirm3DSFragment)?.view?.let { web(it) }?.takeIf { shadowOf(it).lastLoadedUrl != null }
            page != null
        }

        // The person confirms the bank's page (its form posts back to the bank).
        session.confirm3ds(shadowOf(page).lastLoadedUrl)
        idleUntil { screen() is PaymentResultSuccessFragment && texts(screen()!!.requireView()).any { it.contains("4444") } }
    }

    private fun web(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { web(view.getChildAt(it)) }
        else -> null
    }

    /** The screen that the bottom sheet over the payment shows. */
    private fun sheetScreen(): Fragment? =
        purchase.host(payment).childFragmentManager.fragments
            .filterIsInstance<BottomSheetNavFragment>().firstOrNull()?.childFragmentManager?.findFragmentById(R.id.ypay_bottom_sheet_container)
            ?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun aCardAddedFromTheSheetComesBackToThePayment() {
        val sheet = openSheet(PaymentBackend(authorize = { true }))
        // The add-card row selects a new card (tapped again if a late load of the cards took the selection back);
        // the button ("Continue") opens the add-card sheet.
        val model = ViewModelProvider(screen()!!)[PaymentViewModel::class.java]
        idleUntil {
            click(sheet, payment.getString(com.yandex.pay.core.strings.R.string.ypay_add_card_title))
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            model.store.state.value.contentState.selectedPaymentMethod == SelectedPaymentMethod.NewCard
        }
        pay(sheet)
        idleUntil { sheetScreen() is AddCardFragment }

        // The person types a card and adds it; the bank asks for its 3DS page, which the person confirms.
        val form = sheetScreen()!!.requireView()
        val button = form.findViewById<View>(R.id.ypay_bottom_button)!!
        form.findViewById<EditText>(R.id.ypay_pan_input_text)!!.setText("4111111111111111")
        idleUntil { payment.getString(com.yandex.pay.core.strings.R.string.ypay_continue) in texts(button) }
        button.performClick()
        idleUntil { form.findViewById<View>(R.id.ypay_expiration_date_input_text)!!.isShown }
        form.findViewById<EditText>(R.id.ypay_expiration_date_input_text)!!.setText("1230")
        form.findViewById<EditText>(R.id.ypay_cvn_input_text)!!.setText("123")
        idleUntil { payment.getString(com.yandex.pay.core.strings.R.string.ypay_addcard_confirm_card_and_pay) in texts(button) }
        button.performClick()
        var page: WebView? = null
        idleUntil {
            page = sheetScreen()?.view?.let { web(it) }?.takeIf { shadowOf(it).lastLoadedUrl != null }
            page != null
        }
        session.confirm3ds(shadowOf(page).lastLoadedUrl)

        // The sheet closes with the bound card: the payment lists it and goes on with it at once (when the card's
        // selection has landed first; else the add-card sheet opens again, the race of the given sheet code).
        idleUntil { screen()?.view?.let { view -> texts(view).any { it.contains("1111") } } == true }
    }

    /** The payment URL of an order that the merchant made on [backend]. */
    private fun orderByUrl(backend: PaymentBackend): PaymentData {
        val cart = CartDto(listOf(CartItemDto("coins_medium", QuantityDto("1"))))
        val order = runBlocking { session.pay.create(CreateRequestDto("m-1", "RUB", cart, null)).getOrThrow() }
        return PaymentData.PaymentUrlFlowData("${backend.url}pay/${order.orderId.value}")
    }

    @Test
    fun choosingSplitAndPayingGoesThroughTheSplitPage() {
        val backend = PaymentBackend(authorize = { true })
        val sheet = openSheet(backend) { orderByUrl(backend) }
        // The backend offers plans to this user: the person switches split on and pays.
        idleUntil { sheet.findViewById<View>(R.id.ypay_split_switch)?.isShown == true }
        sheet.findViewById<View>(R.id.ypay_split_switch)!!.performClick()
        val model = ViewModelProvider(screen()!!)[PaymentViewModel::class.java]
        idleUntil { model.store.state.value.contentState.splitViewState?.isEnabled == true }
        pay(sheet)

        // The split page: the person finishes it, and the page tells the SDK (its script, which Robolectric does not run).
        var page: WebView? = null
        idleUntil {
            page = (screen() as? PaymentConfirm3DSFragment)?.view?.let { web(it) }?.takeIf { shadowOf(it).lastLoadedUrl != null }
            page != null
        }
        session.confirm3ds(shadowOf(page).lastLoadedUrl)
        (shadowOf(page).getJavascriptInterface("YandexPaySplit") as PostMessageJavascriptInterface).receiveMessage("""{"type":"bnpl-payment-success"}""")
        idleUntil { screen() is PaymentResultSuccessFragment && texts(screen()!!.requireView()).any { it.contains("4444") } }
    }

    @Test
    fun anSbpTokenOnTheSheetIsSelectedAndPaysThroughTheSbpProcessor() {
        val backend = PaymentBackend(authorize = { true })
        val sheet = openSheet(backend) {
            // The user has linked a bank for SBP, and the remote config lets SBP tokens in (its server's flag, set once
            // the session's config, which sets its defaults when made, is there).
            session.linkSbpToken("Sbp Bank")
            (YPay.getYandexPaymentSession(RuntimeEnvironment.getApplication(), shop) as BoltPaymentSession).redirectionConfig
            Varioqub.setDefaults(mapOf(SBP_TOKENS_FLAG to true))
            Varioqub.activateConfig()
            orderByUrl(backend)
        }
        // A tap selects the token; the legal text follows it (tapped again when the sheet's details landed before the
        // selection, the given sheet's race: a tap on the selected token sets it). Pay goes through the SBP processor.
        val legal = payment.getText(com.yandex.pay.core.strings.R.string.ypay_license_agreement_text_sbp).toString()
        idleUntil {
            click(sheet, "Sbp Bank")
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            legal in texts(sheet)
        }
        pay(sheet)
        idleUntil { screen() is PaymentResultSuccessFragment && texts(screen()!!.requireView()).any { it.contains("Sbp Bank") } }
    }

    private companion object {
        const val SBP_TOKENS_FLAG = "user_bank_payment_tokens_enabled"
    }
}
