/*
 * Supplies an adapter delegate that shows ErrorLoading entries of a payment result list using a
 * fixed layout with no data to bind.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.error

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemPaymentResultErrorLoadingBinding
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem

internal fun errorLoadingAdapterDelegate(): AdapterDelegate<List<PaymentResultItem>> {
    // The first type argument limits this delegate to ErrorLoading items. Inflating with
    // attachToRoot false lets RecyclerView attach the view itself.
    return adapterDelegateViewBinding<PaymentResultItem.ErrorLoading, PaymentResultItem, YpayItemPaymentResultErrorLoadingBinding>(
        { layoutInflater, root ->
            YpayItemPaymentResultErrorLoadingBinding.inflate(layoutInflater, root, false)
        }
    ) {
        // Nothing to bind
    }
}
