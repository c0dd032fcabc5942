/*
 * Builds the adapter delegate for the total row of the payment result list. It reuses the
 * cart-item layout and restyles it on each bind. The bind sets text appearances, background and
 * horizontal margins, then the label and the sum, which is formatted in the item's currency and
 * current locale.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemCartItemBinding
import com.yandex.pay.core.design.extensions.dpToPx
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.getCurrentLocale
import com.yandex.pay.core.design.format.PriceFormatter
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import java.util.Currency
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.strings.R as StringsR

internal fun totalAdapterDelegate(): AdapterDelegate<List<PaymentResultItem>> =
    adapterDelegateViewBinding<PaymentResultItem.Total, PaymentResultItem, YpayItemCartItemBinding>(
        viewBinding = { layoutInflater, root -> YpayItemCartItemBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is PaymentResultItem.Total }
    ) {
        bind {
            // The appearance is set at bind time, so it overrides whatever the shared cart-item
            // layout declares for both text views.
            TextViewCompat.setTextAppearance(binding.ypayLabel, DesignR.style.YPayTextAppearance_Text_M_Medium)
            TextViewCompat.setTextAppearance(binding.ypaySum, DesignR.style.YPayTextAppearance_Text_M_Medium)
            binding.root.background = context.getCompatDrawable(DesignR.drawable.ypay_box_main_container)
            // The cast requires the root to carry `RecyclerView.LayoutParams`. Assigning the
            // params back makes the view apply the new margins.
            binding.root.layoutParams =
                (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
                    // The margins are 10 dp on the left and right, with no top or bottom margin.
                    setMargins(10.dpToPx, 0, 10.dpToPx, 0)
                }
            binding.ypayLabel.setText(StringsR.string.ypay_cart_total_amount)
            // `Currency.getInstance` throws if the code is not a valid ISO 4217 code.
            binding.ypaySum.text = PriceFormatter
                .format(Currency.getInstance(item.currencyCode.toString()), context.getCurrentLocale(), item.sum)
        }
    }
