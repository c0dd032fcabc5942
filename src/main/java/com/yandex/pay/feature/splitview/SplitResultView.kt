/*
 * Shows a split plan as it looks once the first payment has gone through. render rewrites each
 * payment's status by its position and hands the rewritten plan, with the currency, to the
 * progress view inflated into this layout.
 */
package com.yandex.pay.feature.splitview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.feature.splitview.databinding.YpayViewSplitResultBinding
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitStatus
import java.util.Currency

internal class SplitResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = YpayViewSplitResultBinding.inflate(LayoutInflater.from(context), this)

    fun render(
        plan: SplitPlan,
        splitCurrency: Currency,
    ) {
        binding.ypayProgressView.render(
            plan = toFirstPaymentSuccessPlan(plan),
            splitCurrency = splitCurrency
        )
    }

    /**
     * Status depends only on position, never on the incoming status. For three payments the result
     * is PAID, EXPECTED, COMING. Every payment from the third onward is COMING. An empty payment
     * list stays empty. The function builds the rewritten plan with copy and does not modify the
     * given plan.
     */
    private fun toFirstPaymentSuccessPlan(plan: SplitPlan): SplitPlan {
        return plan.copy(
            payments = plan.payments.mapIndexed { index, it ->
                it.copy(
                    status = when (index) {
                        0 -> SplitStatus.PAID
                        1 -> SplitStatus.EXPECTED
                        else -> SplitStatus.COMING
                    }
                )
            }
        )
    }
}
