/*
 * Rebuilds a horizontal strip of equal-width steps, one per payment, on each render; steps exposes
 * their bindings in payment order.
 */
package com.yandex.pay.feature.splitview.parts.progress

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.pay.feature.splitview.databinding.YpayViewSplitProgressItemBinding
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitStatus
import java.util.Currency

/**
 * A plan's payments side by side: each its amount, its date and a step that is lit once it is
 * paid.
 */
internal class SplitProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** One binding a payment, in the plan's order. */
    var steps: List<YpayViewSplitProgressItemBinding> = emptyList()
        private set

    init {
        orientation = HORIZONTAL
    }

    fun render(plan: SplitPlan, splitCurrency: Currency) {
        // Old steps are dropped first, so repeated renders never stack; an empty payment list
        // leaves the strip empty.
        removeAllViews()
        steps = plan.payments.map { payment ->
            val step = LinearLayout(context).apply { orientation = VERTICAL }
            // Zero width with weight 1 shares the width evenly, e.g. four payments get a quarter
            // each.
            addView(step, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            YpayViewSplitProgressItemBinding.inflate(LayoutInflater.from(context), step).apply {
                ypayAmount.text = "${payment.amount} ${splitCurrency.symbol}"
                // Month and day only, in the format of the device's locale.
                ypayProgressDate.text = DateUtils.formatDateTime(
                    context,
                    payment.datetime.time,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR,
                )
                ypayProgressIndicator.isActivated = payment.status == SplitStatus.PAID
                // Unpaid steps are deactivated and also dimmed to 0.3 opacity; paid ones stay
                // fully opaque.
                ypayProgressIndicator.alpha = if (payment.status == SplitStatus.PAID) 1f else DIM
            }
        }
    }

    private companion object {
        const val DIM = 0.3f
    }
}
