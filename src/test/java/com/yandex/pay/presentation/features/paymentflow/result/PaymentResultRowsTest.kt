/*
 * Binds payment-result rows through their real adapter delegates inside a RecyclerView that is
 * measured and laid out under Robolectric, then reads the bound views. `rows` sets the items on
 * the adapter, attaches it and runs one layout pass, so each row exists as a child view before any
 * assertion reads it. `text` reads a TextView out of one of those children by row index. The fail
 * rows are checked for their retry texts, and for copying the session to the clipboard with a
 * toast id on a tap; the success rows are checked for the sum, points, card, cart and total.
 */
package com.yandex.pay.presentation.features.paymentflow.result

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.yandex.pay.base.R
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.strings.R.string as s
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.error.errorLoadingAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.error.unknownErrorAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.repayment.repeatPaymentAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.CartAdapterDelegateContract
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.cardAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.cartAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.summaryAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.totalAdapterDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The result screens' rows as their lists bind them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentResultRowsTest {
    /**
     * The Robolectric application serves here for inflation, string resources and the clipboard
     * service.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The items are set before the adapter is attached, and measure and layout run synchronously;
     * without that pass `childCount` is 0 and `getChildAt` returns null. Only rows that fit in the
     * 1920 px height become children, so the tests stay within a screen's worth of rows.
     */
    private fun rows(adapter: ListDelegationAdapter<List<PaymentResultItem>>, items: List<PaymentResultItem>): RecyclerView {
        adapter.items = items
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // EXACTLY specs fix the list at 1080 x 1920 whatever its content asks for.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
    }

    /**
     * The child index equals the adapter position only while the list is unscrolled and every row
     * fits; the `!!` fails the test if that row's layout has no view with this id.
     */
    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theFailRowsShowTheRetryAndTheUnknownErrorsSessionIsCopiedOnATap() {
        // Collects the string resource ids that the unknown-error row passes to its callback.
        val toasts = mutableListOf<Int>()
        // Each item type is bound by the one delegate registered for it, so the adapter needs all
        // three delegates for these three items.
        val list = rows(
            ListDelegationAdapter(repeatPaymentAdapterDelegate({}, {}), unknownErrorAdapterDelegate(), errorLoadingAdapterDelegate()),
            listOf(
                PaymentResultItem.RepeatPayment(s.ypay_payment_result_error_card_expired, null, null, emptyList()),
                PaymentResultItem.UnknownError("session-1") { toasts += it },
                PaymentResultItem.ErrorLoading,
            ),
        )
        assertEquals(3, list.childCount)
        assertEquals(context.getString(s.ypay_payment_result_error_card_expired), list.text(0, R.id.ypay_repeat_payment_title))
        // The RepeatPayment item was built with a null subtitle, and the row falls back to the
        // default subtitle string.
        assertEquals(context.getString(s.ypay_repeat_payment_subtitle_default), list.text(0, R.id.ypay_repeat_payment_subtitle))

        // A tap on the session id view is what copies the session and calls the item's callback.
        list.getChildAt(1).findViewById<View>(R.id.ypay_unknown_error_textview_session_id)!!.performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // `primaryClip!!` fails the test if nothing was copied; the clip's first item must hold
        // the item's session string.
        assertEquals("session-1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Exactly one callback, carrying the copy-code string id.
        assertEquals(listOf(s.ypay_payment_result_error_copy_code), toasts)
    }

    @Test
    fun theSuccessRowsShowTheSumThePlusPointsTheCardTheCartAndTheTotal() {
        // The card shows as VISA with last digits "1111"; these feed the payment-type text checked
        // below.
        val card = UserCard(CardId("card-1"), null, "1111", CardNetwork.VISA, "", null, true, YaBankData(isPlus = false, isSberbank = false))
        val list = rows(
            ListDelegationAdapter(summaryAdapterDelegate(), cardAdapterDelegate(), cartAdapterDelegate(), totalAdapterDelegate()),
            listOf(
                PaymentResultItem.Summary(CurrencyCode.RUB, "150.00", 3, null),
                PaymentResultItem.PaymentCard(card),
                PaymentResultItem.Cart(
                    CartAdapterDelegateContract.MerchantTitle("Witch Match"),
                    listOf(CartAdapterDelegateContract.Product("Pouch of coins", CurrencyCode.RUB, "150.00", "2")),
                    totalDiscount = null,
                ),
                PaymentResultItem.Total(CurrencyCode.RUB, "150.00"),
            ),
        )
        // Only "150" is required, because the summary formats the amount with its currency and the
        // exact formatting is not pinned here.
        assertTrue(list.text(0, R.id.ypay_total).contains("150"))
        // The summary's 3 points are shown as the plain text "3".
        assertEquals("3", list.text(0, R.id.ypay_payment_result_return_points))
        // The card row formats the lowercase network name and the last four digits into one
        // string.
        assertEquals(context.getString(s.ypay_card_network_with_last4, "visa", "1111"), list.text(1, R.id.ypay_payment_type))
        assertEquals("Witch Match", list.text(2, R.id.ypay_merchant_title))
        // The cart row holds its own nested RecyclerView of products, which was laid out in the
        // same pass, so child 0 exists.
        val products = list.getChildAt(2).findViewById<RecyclerView>(R.id.ypay_cart_items)!!
        assertEquals("Pouch of coins", products.getChildAt(0).findViewById<TextView>(R.id.ypay_label)!!.text.toString())
        // A null `totalDiscount` leaves the discount view GONE.
        assertEquals(View.GONE, list.getChildAt(2).findViewById<View>(R.id.ypay_cart_discount)!!.visibility)
        // The total row reuses the `ypay_label` id, which here shows the cart's total-amount
        // string.
        assertEquals(context.getString(s.ypay_cart_total_amount), list.text(3, R.id.ypay_label))
    }
}
