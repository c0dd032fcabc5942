/*
 * Renders the cart entry of the payment result list. Each view holder inflates the cart layout
 * once and gets its own inner adapter for the product rows. Each bind then sets the merchant
 * title, swaps in the item's product list and shows or hides the discount row.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemCartItemBinding
import com.yandex.pay.base.databinding.YpayItemPaymentResultCartBinding
import com.yandex.pay.core.design.extensions.getCurrentLocale
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.design.format.PriceFormatter
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import java.util.Currency

/** The paid cart: the merchant, a row per product (its name, quantity and sum), and the summed discount if any. */
internal fun cartAdapterDelegate(): AdapterDelegate<List<PaymentResultItem>> =
    adapterDelegateViewBinding<PaymentResultItem.Cart, PaymentResultItem, YpayItemPaymentResultCartBinding>(
        { layoutInflater, root -> YpayItemPaymentResultCartBinding.inflate(layoutInflater, root, false) },
    ) {
        // Made once per view holder, not per bind, so a recycled holder keeps this adapter and
        // only its items change.
        val products = ListDelegationAdapter<List<CartAdapterDelegateContract>>(
            adapterDelegateViewBinding<CartAdapterDelegateContract.Product, CartAdapterDelegateContract, YpayItemCartItemBinding>(
                CartItemBindingInflater,
                block = CartItemBinder,
            ),
        )
        binding.ypayCartItems.layoutManager = LinearLayoutManager(context)
        binding.ypayCartItems.adapter = products
        bind {
            binding.ypayMerchantTitle.text = item.merchantTitle.merchantTitle
            products.items = item.cartItemList
            // The whole inner list is redrawn, since its items are replaced outright with no
            // diffing.
            products.notifyDataSetChanged()
            val discount = item.totalDiscount
            // Hiding the row when there is no discount matters on reuse, because a holder that
            // last showed a discount still holds the old label and sum.
            binding.ypayCartDiscount.setVisible(discount != null)
            if (discount != null) {
                binding.ypayCartDiscountLabel.setText(discount.labelRes)
                // The discount is negated so that it reads as a deduction: a discount of 150 is
                // formatted from the string of -150. Currency.getInstance throws
                // IllegalArgumentException for an unknown code.
                binding.ypayCartDiscountSum.text = PriceFormatter.format(
                    Currency.getInstance(discount.currencyCode.toString()),
                    context.getCurrentLocale(),
                    (-discount.discount).toString(),
                )
            }
        }
    }
