/*
 * Inflates the cart-item layout against the parent without attaching it, so the parent's layout
 * params apply.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import android.view.LayoutInflater
import android.view.ViewGroup

import com.yandex.pay.base.databinding.YpayItemCartItemBinding

internal val CartItemBindingInflater = { layoutInflater: LayoutInflater, root: ViewGroup ->
    YpayItemCartItemBinding.inflate(layoutInflater, root, false)
}
