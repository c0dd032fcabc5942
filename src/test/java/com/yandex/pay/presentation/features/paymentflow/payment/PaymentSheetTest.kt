package com.yandex.pay.presentation.features.paymentflow.payment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.pay.YPayResult
import com.yandex.pay.base.R
import com.yandex.pay.presentation.main.GamePurchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game's purchase opens the payment sheet on the stand-in backend, for a user who has a card. */
@RunWith(RobolectricTestRunner::class)
class PaymentSheetTest {
    private val purchase = GamePurchase { true }

    @After
    fun stop() = purchase.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.isShown && it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun View.texts(id: Int) = texts(findViewById<View>(id)!!)

    @Test
    fun afterTheSplashTheSheetShowsTheCartItsTotalAndTheUsersCard() {
        purchase.session.bindCard("5555555555554444")
        val activity = purchase.open("coins_medium")
        var sheet: View? = null
        purchase.idleUntil {
            sheet = (purchase.host(activity).childFragmentManager.primaryNavigationFragment as? PaymentFragment)?.view?.takeIf { sheet ->
                sheet.texts(R.id.ypay_summary_view).size == 3 && sheet.texts(R.id.ypay_recycler).any { it.contains(" · ") }
            }
            sheet != null
        }

        // The summary row: the merchant, the backend's price of the cart and its count; the user's card in the list.
        val (merchant, sum, count) = sheet!!.texts(R.id.ypay_summary_view)
        assertEquals("Shop", merchant)
        assertTrue(sum, sum.contains("229"))
        assertEquals("1 Products", count)
        assertTrue(sheet!!.texts(R.id.ypay_recycler).contains("mastercard · 4444"))

        // Back on the sheet ends the payment as cancelled.
        sheet!!.findViewById<View>(R.id.ypay_payment_back_button)!!.performClick()
        purchase.idleUntil { activity.isFinishing }
        assertEquals(YPayResult.Cancelled, shadowOf(activity).resultIntent.getParcelableExtra<YPayResult>("result_key"))
    }
}
