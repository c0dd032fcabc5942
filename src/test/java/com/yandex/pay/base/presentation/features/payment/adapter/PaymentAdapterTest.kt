/*
 * Renders the payment sheet's adapter inside a real activity and checks the views each kind of
 * item produces and the handler calls their clicks make. A recording handler turns each callback
 * into a short string in taps. The sheet helper lays the list out at a fixed size so every item
 * becomes a real child. Each test submits one arrangement of items, clicks children in a set order
 * and compares the recorded strings in that same order.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.core.strings.R as Strings
import com.yandex.pay.core.widgets.R as Widgets
import com.yandex.pay.core.widgets.payments.BasePaymentView
import com.yandex.pay.core.widgets.payments.CarouselPaymentMethodsView
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.R as Split
import com.yandex.pay.feature.splitview.SplitView
import com.yandex.pay.feature.splitview.model.PlansState
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The payment sheet's list shows the items of each sheet state and hands the user's taps to the sheet's handler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentAdapterTest {

    /**
     * JUnit makes a new instance for each test method, so this starts empty in every test; its
     * entries follow the order of the clicks.
     */
    private val taps = mutableListOf<String>()
    /**
     * Callbacks that return Unit record nothing. Any recorded call a test does not expect makes
     * its final list comparison fail.
     */
    private val handler = object : IPaymentContentActionsHandler {
        override fun onAddCardClick() { taps += "add card" }
        override fun onCardClick(selectedCard: UserCardInfo.Id) { taps += "card ${selectedCard.value}" }
        override fun onSelectPlusCardClick(cardId: PlusCardInfo.Id) { taps += "plus card" }
        override fun onBillingContactCreated() = Unit
        override fun onOpenBottomSheet() = Unit
        override fun onSplitInfoClick() { taps += "split info" }
        override fun onSplitClick(plan: SplitPlan) { taps += "plan ${plan.constructorId.value}" }
        override fun onSplitEnableClick(isEnabled: Boolean) { taps += "split $isEnabled" }
        override fun onOpenCartClick() = Unit
        override fun onSbpTokenSelected(id: String) { taps += "sbp $id" }
        override fun onNewSbpTokenSelected() = Unit
    }

    /**
     * The id's last four characters fill the fourth argument and the network text is always VISA;
     * the nulls and the trailing 0 are fixed.
     */
    private fun card(id: String, state: UserCardInfo.AccessoryState) =
        UserCardContract(UserCardInfo(UserCardInfo.Id(id), null, null, id.takeLast(4), "VISA", 0), state)

    /** The sheet's list with [items], laid out on a screen. */
    private fun sheet(items: List<AdapterContract>): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // A 4000-pixel-tall list leaves room for every item, so none is left unbound off screen.
        root.addView(list, FrameLayout.LayoutParams(1080, 4000))
        activity.setContentView(root)
        val adapter = PaymentAdapter(handler, activity, root)
        list.adapter = adapter
        adapter.submitList(items)
        // A submitted list and the first layout can post more work to the main looper, so idling
        // and laying out twice lets nested views settle before children are read.
        repeat(2) {
            ShadowLooper.idleMainLooper()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        return list
    }

    private fun ViewGroup.child(index: Int): View = getChildAt(index)

    @Test
    fun theDefaultSheetShowsTheSplitNoticeTheCardsAndTheAddRowAndPassesOnTheirTaps() {
        val list = sheet(
            listOf(
                AdapterContract.UnavailableSplit(null),
                AdapterContract.DefaultPaymentsItems(
                    listOf(card("card-1111", UserCardInfo.AccessoryState.SELECTED), card("card-2222", UserCardInfo.AccessoryState.UNSELECTED)),
                    emptyList(),
                ),
                AdapterContract.AddPaymentMethodList(),
            ),
        )

        // There is one child per adapter item: the split notice as a plain TextView, both cards
        // inside one BasePaymentView, and the add row.
        assertEquals(3, list.childCount)
        assertEquals(list.context.getString(Strings.string.ypay_split_unavailable), (list.child(0) as TextView).text.toString())
        val methods = list.child(1) as BasePaymentView
        assertEquals(2, methods.childCount)
        // The unselected second card reports its own id, and the add row then reports its tap.
        methods.child(1).performClick()
        list.child(2).performClick()
        assertEquals(listOf("card card-2222", "add card"), taps)
    }

    @Test
    fun theSplitSheetShowsTheCarouselWithTheNewCardTileLastAndTheSplitSwitch() {
        val list = sheet(
            listOf(
                AdapterContract.VerticalRecyclerPaymentsItems(
                    null, listOf(card("card-1111", UserCardInfo.AccessoryState.SELECTED)), emptyList(), AddNewCardContract(isSelected = false),
                ),
                AdapterContract.SplitViewItem(SplitViewState(Currency.getInstance("RUB"), PlansState(null, emptyList()))),
            ),
        )

        // The carousel holds the card tile first and the tile built from AddNewCardContract
        // second.
        val carousel = list.child(0) as CarouselPaymentMethodsView
        assertEquals(2, carousel.childCount)
        // The card tile responds on its inner ypayPlusCardSmallData view and reports onCardClick,
        // not onSelectPlusCardClick.
        carousel.child(0).findViewById<View>(Widgets.id.ypayPlusCardSmallData)!!.performClick()
        carousel.child(1).performClick()
        val split = list.child(1) as SplitView
        // The switch click reaches onSplitEnableClick with true.
        split.findViewById<View>(Split.id.ypay_split_switch)!!.performClick()
        assertEquals(listOf("card card-1111", "add card", "split true"), taps)
    }
}
