/*
 * Builds the adapter delegate that draws the summary row of a payment result list. The `on` check
 * claims only `Summary` items. Each bind formats the total in the item's currency and the current
 * locale, then fills the total, title and plus-points views. The branch taken depends on whether
 * split-payment info is present. Rows are reused, so both branches set the image and points
 * visibility themselves rather than trust what a previous item left.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemPaymentResultSummaryBinding
import com.yandex.pay.core.design.extensions.getCurrentLocale
import com.yandex.pay.core.design.extensions.setGradientText
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.design.format.PriceFormatter
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import java.util.Currency
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.strings.R as StringsR

internal fun summaryAdapterDelegate(): AdapterDelegate<List<PaymentResultItem>> =
    adapterDelegateViewBinding<PaymentResultItem.Summary, PaymentResultItem, YpayItemPaymentResultSummaryBinding>(
        viewBinding = { layoutInflater, root -> YpayItemPaymentResultSummaryBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is PaymentResultItem.Summary }
    ) {
        bind {
            // `Currency.getInstance` throws `IllegalArgumentException` when the string is not a
            // known ISO 4217 code, so a bad code fails the bind.
            val currency = Currency.getInstance(item.currencyCode.toString())
            val total = PriceFormatter.format(currency, context.getCurrentLocale(), item.total)
            val info = item.splitPaymentInfo

            when (info) {
                null -> {
                    binding.ypayTotal.text = total
                    binding.ypayPaymentResultReturnTitle.text =
                        context.getString(StringsR.string.ypay_returned)
                    binding.ypayPaymentResultReturnImage.setVisible(true)
                    binding.ypayPaymentResultReturnPoints.setVisible(true)
                    // A null `plusPoints` counts as zero. `INVISIBLE`, unlike `GONE`, hides the
                    // container but keeps its space in the layout.
                    if ((item.plusPoints ?: 0) == 0) {
                        binding.ypayPaymentResultContainerPluspoints.visibility = View.INVISIBLE
                    } else {
                        binding.ypayPaymentResultContainerPluspoints.visibility = View.VISIBLE
                        // `plusPoints` cannot be null here, because a null would have compared as
                        // 0 above. The colors passed are the start and end of the gradient.
                        binding.ypayPaymentResultReturnPoints.setGradientText(
                            requireNotNull(item.plusPoints).toString(),
                            intArrayOf(
                                getColor(DesignR.color.ypay_text_plus_text_start),
                                getColor(DesignR.color.ypay_text_plus_text_end),
                            )
                        )
                    }
                }
                else -> {
                    // A split payment shows the paid amount only when a non-zero first payment was made
                    when {
                        // A total that parses to a zero amount, with or without decimals such as
                        // "0.00", takes the other branch.
                        info.hasFirstPayment && item.total.toBigDecimalOrNull()?.signum() != 0 -> {
                            // A total that does not parse gives null, and null is not equal to 0,
                            // so it still lands here. For example, "abc" shows the formatted
                            // total, while "0.00" goes to the other branch.
                            binding.ypayTotal.text = total
                            binding.ypayPaymentResultReturnTitle.text =
                                context.getString(StringsR.string.ypay_hurray_purchase_already_yours)
                        }
                        else -> {
                            // With no paid amount to show, the total field holds a message instead
                            // of a price.
                            binding.ypayTotal.text =
                                context.getString(StringsR.string.ypay_purchase_is_already_yours)
                            binding.ypayPaymentResultReturnTitle.text =
                                context.getString(StringsR.string.ypay_will_remind_about_payments_in_advance)
                        }
                    }
                    // Split payments hide the return image and points. The plus-points container
                    // keeps whatever visibility it already had.
                    binding.ypayPaymentResultReturnImage.setVisible(false)
                    binding.ypayPaymentResultReturnPoints.setVisible(false)
                }
            }
        }
    }
