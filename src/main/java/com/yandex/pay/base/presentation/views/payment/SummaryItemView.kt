/*
 * Renders a SummaryItemStateView into the ypay_view_summary_item layout, whose children are looked
 * up once by id. Assigning state stores it and redraws every child. The initial DEFAULT_STATE is
 * drawn in init, so a new view shows the progress with an empty merchant and sum.
 */
package com.yandex.pay.base.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.yandex.pay.base.R
import com.yandex.pay.core.design.extensions.toPrice
import java.util.Currency
import com.yandex.pay.core.strings.R as CoreStringsR

/**
 * The summary row of the payment sheet, which shows a [SummaryItemStateView]: the merchant, the
 * order's sum and item count, a progress while it loads and the logo while the sheet is active.
 */
internal class SummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * This init must come before the requireViewById properties, since Kotlin runs initializers in
     * declaration order and the lookups need the inflated children.
     */
    init {
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.ypay_view_summary_item, this)
    }

    /**
     * requireViewById throws when the layout lacks the id, so a mismatched layout fails when the
     * view is constructed.
     */
    private val merchant = ViewCompat.requireViewById<TextView>(this, R.id.ypay_summary_merchant)
    private val sum = ViewCompat.requireViewById<TextView>(this, R.id.ypay_summary_sum)
    private val count = ViewCompat.requireViewById<TextView>(this, R.id.ypay_summary_count)
    private val progress = ViewCompat.requireViewById<View>(this, R.id.ypay_summary_progress)
    private val logo = ViewCompat.requireViewById<View>(this, R.id.ypay_summary_logo)

    var state: SummaryItemStateView = SummaryItemStateView.DEFAULT_STATE
        set(value) {
            field = value
            render(value)
        }

    /**
     * This init sits after the view properties so the children exist when the default state is
     * drawn.
     */
    init {
        render(state)
    }

    private fun render(state: SummaryItemStateView) {
        merchant.text = state.merchantName
        // An empty orderSum leaves the sum text null without formatting. Otherwise the currency
        // code's string form goes to Currency.getInstance, which throws for a code it does not
        // know.
        sum.text = state.orderSum.takeIf { it.isNotEmpty() }
            ?.toPrice(context, Currency.getInstance(state.currencyCode.toString()))
        // countItems is both the plural selector and the format argument, so 3 picks the form for
        // 3 and fills in 3.
        count.text = resources.getQuantityString(CoreStringsR.plurals.ypay_products, state.countItems, state.countItems)
        // A count of zero or below hides the count text.
        count.visibility = if (state.countItems > 0) View.VISIBLE else View.GONE
        progress.visibility = if (state.state == SummaryItemStateView.State.LOADING) View.VISIBLE else View.GONE
        logo.visibility = if (state.showBunnyLogo) View.VISIBLE else View.GONE
        // isEnabled applies to this row only, and child views keep their own enabled state.
        isEnabled = state.isEnabled
    }
}
