/*
 * Fills one cart-item row with a product's name, optional quantity and formatted price. The lambda
 * registers its work through holder.bind, so it runs each time the holder is bound to a product.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import android.view.View

import androidx.core.widget.TextViewCompat

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemCartItemBinding
import com.yandex.pay.core.design.extensions.getCurrentLocale
import com.yandex.pay.core.design.format.PriceFormatter

import com.yandex.pay.core.design.R as coreDesignR
import com.yandex.pay.core.strings.R

import java.util.Currency

internal val CartItemBinder = { holder: AdapterDelegateViewBindingViewHolder<CartAdapterDelegateContract.Product, YpayItemCartItemBinding> ->
    holder.bind {
        // The sum's text appearance is applied on every bind, before any text is set.
        TextViewCompat.setTextAppearance(holder.binding.ypaySum, coreDesignR.style.YPayTextAppearance_Text_M)

        holder.binding.ypayLabel.text = holder.item.name
        // A null quantity hides the quantity view; only non-null values set and show it.
        holder.item.quantity?.let {
            holder.binding.ypayQuantity.text = holder.getString(
                R.string.ypay_cart_quantity,
                requireNotNull(holder.item.quantity),
            )
            holder.binding.ypayQuantity.visibility = View.VISIBLE
        } ?: run {
            holder.binding.ypayQuantity.visibility = View.GONE
        }

        // currencyCode is turned into a string for Currency.getInstance, which throws
        // IllegalArgumentException when it is not a known ISO 4217 code.
        holder.binding.ypaySum.text = PriceFormatter.format(
            Currency.getInstance(holder.item.currencyCode.toString()),
            holder.context.getCurrentLocale(),
            holder.item.price,
        )
    }
}
