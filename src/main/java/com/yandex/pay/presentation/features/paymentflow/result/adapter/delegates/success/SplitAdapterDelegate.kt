/*
 * Builds the adapter delegate for Split items in the payment result list. It inflates the split
 * layout without attaching it to the parent. On each bind it passes the item's split plan and
 * currency to splitResultView, which does all of the rendering.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemPaymentResultSplitBinding
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem

internal fun splitAdapterDelegate(): AdapterDelegate<List<PaymentResultItem>> =
    adapterDelegateViewBinding<PaymentResultItem.Split, PaymentResultItem, YpayItemPaymentResultSplitBinding>(
        { layoutInflater, root -> YpayItemPaymentResultSplitBinding.inflate(layoutInflater, root, false) },
    ) {
        bind {
            binding.splitResultView.render(
                item.splitPlan,
                item.currency,
            )
        }
    }
