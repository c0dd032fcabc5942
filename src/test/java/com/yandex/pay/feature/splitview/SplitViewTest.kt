/*
 * Renders the split-payment views under Robolectric and checks their rows and texts. A shared
 * PlansState holds two root plans, the first with one nested plan, and its selection points at the
 * nested plan. shown hosts a view in a fresh activity at a fixed size, and rows forces the plan
 * list to measure and lay out so its item views exist. The first test renders the state disabled,
 * then enabled and upgraded, and checks the rows, radios, annotations, subtitle and click
 * handlers. The second checks the result view's progress steps.
 */
package com.yandex.pay.feature.splitview

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.PlansState
import com.yandex.pay.feature.splitview.model.SplitPayment
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitPlanContainer
import com.yandex.pay.feature.splitview.model.SplitStatus
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemView
import com.yandex.pay.feature.splitview.parts.list.SplitPlansAnimatedList
import com.yandex.pay.feature.splitview.parts.progress.SplitProgressView
import java.util.Currency
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The split view's plan list in its states, and the result view's payments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplitViewTest {

    /**
     * Milliseconds in a day, 24 * 3600 * 1000 = 86,400,000; it is a Long, so later multiples are
     * computed in Long and do not overflow Int.
     */
    private val day = 24 * 3600 * 1000L

    /**
     * Each plan lends 1000 in four COMING payments of 250, due 0, 14, 28 and 42 days after the
     * epoch; only firstPay and fee vary.
     */
    private fun plan(id: String, firstPay: Boolean = true, fee: String = "0") = SplitPlan(
        constructorId = ConstructorId(id),
        fee = fee,
        loan = "1000",
        payments = (0 until 4).map { SplitPayment(SplitStatus.COMING, "250", Date(it * 14 * day)) },
        isFirstPayRequired = firstPay,
        isUpgradeRequired = false,
    )

    /**
     * Roots a and b, with c nested under a and carrying a fee of 50; c is the selected
     * constructor.
     */
    private val plans = PlansState(
        selectedConstructor = ConstructorId("c"),
        planContainers = listOf(
            SplitPlanContainer(plan("a"), listOf(plan("c", fee = "50"))),
            SplitPlanContainer(plan("b", firstPay = false)),
        ),
    )

    /**
     * A fresh activity per call; the view is added at 1080 by 2000 and the looper is idled so the
     * view is attached before use.
     */
    private fun <T : View> shown(view: T): T {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(1080, 2000)) })
        ShadowLooper.idleMainLooper()
        return view
    }

    private val SplitView.list get() = requireViewById<SplitPlansAnimatedList>(R.id.ypay_split_plans)

    /**
     * Idles first so pending list updates land, then measures at exactly 1080 wide with spec 0,
     * which is UNSPECIFIED, and lays out 4000 tall so every row becomes a child.
     */
    private fun SplitView.rows(): List<SplitPlanItemView> {
        ShadowLooper.idleMainLooper()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        // Every child must be a SplitPlanItemView; any other child throws ClassCastException.
        return (0 until list.childCount).map { list.getChildAt(it) as SplitPlanItemView }
    }

    @Test
    fun anEnabledSplitListsEveryPlanAndMarksTheChosenOneADisabledOneListsTheRoots() {
        val view = shown(SplitView(Robolectric.buildActivity(Activity::class.java).setup().get()))
        val chosen = mutableListOf<String>()
        val toggles = mutableListOf<Boolean>()
        view.setupPlanChangingHandler { chosen += it.constructorId.value }
        view.setupEnablingHandler { toggles += it }
        val state = SplitViewState(Currency.getInstance("RUB"), plans)

        view.render(state)
        ShadowLooper.idleMainLooper()
        // While disabled the list holds only root plans, each with its count of nested plans: a
        // carries c, b carries none.
        assertEquals(listOf("a" to 1, "b" to 0), view.list.items.map { it.plan.uuid to it.nestedPlansCount })
        val folded = view.rows()
        // Only a root that has nested plans shows the expand control, and radios stay hidden while
        // disabled.
        assertTrue(folded[0].binding.ypayExpandDescription.isShown)
        assertFalse(folded[1].binding.ypayExpandDescription.isShown)
        assertFalse(folded[0].binding.ypaySplitItemRadio.isShown)
        // One progress step per payment, four here.
        assertEquals(4, folded[0].binding.ypayProgressView.steps.size)
        // Only the plan that lets the first payment be skipped says so; a fee is an overpayment.
        assertFalse(folded[0].binding.ypayAnnotationTags.isShown)
        assertTrue(folded[1].binding.ypayAnnotationTags.isShown)
        assertEquals("Split pay by parts", view.requireViewById<android.widget.TextView>(R.id.ypay_split_title_subtitle).text)

        // The switch only reports the requested value true to the handler; the test renders the
        // enabled state itself next.
        view.requireViewById<View>(R.id.ypay_split_switch).performClick()
        assertEquals(listOf(true), toggles)

        view.render(state.copy(isEnabled = true, isUpgraded = true))
        // Enabled and upgraded, nested plans are listed right after their root, so c follows a;
        // the looper is advanced 200 ms so delayed list updates run first.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(listOf("a", "c", "b"), view.list.items.map { it.plan.uuid })
        val open = view.rows()
        // Selection follows selectedConstructor, so only c's radio is selected.
        assertEquals(listOf(false, true, false), open.map { it.binding.ypaySplitItemRadio.isSelected })
        assertTrue(open.all { it.binding.ypaySplitItemRadio.isShown && !it.binding.ypayExpandDescription.isShown })
        // The fee of 50 is shown with the currency's symbol.
        assertEquals("Split overpayment: 50 ${Currency.getInstance("RUB").symbol}", open[1].binding.ypayAnnotation.text)
        assertEquals("Split upgraded", view.requireViewById<android.widget.TextView>(R.id.ypay_split_title_subtitle).text)

        // Clicking a row reports that row's plan, b, not the plan already selected.
        open[2].performClick()
        assertEquals(listOf("b"), chosen)
    }

    @Test
    fun theResultShowsTheFirstPaymentPaidWhateverItsStatus() {
        val view = shown(SplitResultView(Robolectric.buildActivity(Activity::class.java).setup().get()))
        val given = plan("a")
        // Every payment of the rendered plan is COMING, yet the first step must be activated and
        // the rest must not.
        view.render(given, Currency.getInstance("RUB"))
        val steps = view.requireViewById<SplitProgressView>(R.id.ypay_progress_view).steps
        assertEquals(listOf(true, false, false, false), steps.map { it.ypayProgressIndicator.isActivated })
        // The caller's plan keeps its statuses.
        assertTrue(given.payments.all { it.status == SplitStatus.COMING })
    }
}
