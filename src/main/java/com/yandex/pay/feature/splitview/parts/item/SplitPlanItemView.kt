/*
 * Fills every child of one plan row from a SplitPlanItemState in a single render call. Each
 * property, visibility and text alike, is set on every call, so a row reused for another plan
 * keeps nothing from its last one. Amounts get the view state's currency symbol appended, and
 * SplitProgressView draws the payment strip.
 */
package com.yandex.pay.feature.splitview.parts.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.pay.core.strings.R
import com.yandex.pay.feature.splitview.databinding.YpayViewSplitItemBinding
import com.yandex.pay.feature.splitview.model.OverpaymentType
import com.yandex.pay.core.design.R as DesignR

/**
 * A plan's row: the regular payment and the number of payments, the overpayment, whether the
 * first payment may be skipped, the payments' progress and, while the split is off, how many
 * other plans there are.
 */
internal class SplitPlanItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = YpayViewSplitItemBinding.inflate(LayoutInflater.from(context), this)

    fun render(item: SplitPlanItemState) {
        val plan = item.plan
        val currency = item.viewState.splitCurrency.symbol
        val count = plan.payments.size
        // Joins the optional regular amount and the pluralized payment count with a middle dot;
        // with no regular amount only the count text remains, e.g. just the text for 4 payments.
        binding.ypayItemTitleText.text = listOfNotNull(
            plan.regularPaymentAmount?.let { "$it $currency" },
            resources.getQuantityString(R.plurals.ypay_split_payment_format, count, count),
        ).joinToString(" · ")
        binding.ypayAnnotation.text = when (val overpayment = plan.overpaymentType) {
            is OverpaymentType.Overpayment ->
                context.getString(R.string.ypay_split_overpayment_format, "${overpayment.amount} $currency")
            OverpaymentType.WithoutOverpayment -> context.getString(R.string.ypay_split_payment_without_overpayment)
        }
        // The tag shows only when a first payment is not required, and its text is the same for
        // every plan.
        binding.ypayAnnotationTags.isVisible = !plan.isFirstPayRequired
        binding.ypayAnnotationTags.text = context.getString(R.string.ypay_split_payment_without_first_pay)
        binding.ypayProgressView.render(plan, item.viewState.splitCurrency)
        binding.ypayExpandDescription.isVisible = item.nestedPlansCount > 0
        // The count includes this row, so 2 folded plans read as 3 options; with no folded plans
        // the text is hidden.
        binding.ypayExpandDescription.text = resources.getQuantityString(
            R.plurals.ypay_split_options_format,
            item.nestedPlansCount + 1,
            item.nestedPlansCount + 1,
        )
        binding.ypaySplitItemRadio.isVisible = item.viewState.isEnabled
        binding.ypaySplitItemRadio.isSelected = item.isSelected
        binding.ypaySplitItemRadio.setImageResource(
            if (item.isSelected) DesignR.drawable.ypay_ic_card_item_radio_checked
            else DesignR.drawable.ypay_ic_card_item_radio_not_checked
        )
    }
}
