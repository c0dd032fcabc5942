package com.yandex.pay.base.presentation.features.payment.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * The sheet holds at most one item of each kind, so an item is the same one as long as its kind
 * stays; it rebinds when any of its data changes.
 */
internal class PaymentAdapterCallback : DiffUtil.ItemCallback<AdapterContract>() {

    override fun areItemsTheSame(oldItem: AdapterContract, newItem: AdapterContract): Boolean =
        oldItem::class == newItem::class

    override fun areContentsTheSame(oldItem: AdapterContract, newItem: AdapterContract): Boolean =
        oldItem == newItem
}
