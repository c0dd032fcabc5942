/*
 * Builds the adapter delegate that draws a payment-card row of the payment result list, showing
 * the bank logo and a payment-type label for the card.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.core.models.cards.getAvailableUrl
import com.yandex.pay.base.databinding.YpayItemPaymentResultCardBinding
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.strings.R
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem

internal fun cardAdapterDelegate(): AdapterDelegate<List<PaymentResultItem>> {
    // The delegate handles only PaymentCard items from the mixed PaymentResultItem list, and its
    // binding is inflated without being attached to the parent.
    return adapterDelegateViewBinding<PaymentResultItem.PaymentCard, PaymentResultItem, YpayItemPaymentResultCardBinding>(
        viewBinding = { inflater, parent -> YpayItemPaymentResultCardBinding.inflate(inflater, parent, false) },
        block = {
            bind {
                // The url is null when the card has no bank logo; otherwise the current dark-mode
                // flag chooses the variant.
                val url = item.userCard.bankLogo?.run { getAvailableUrl(context.resources.isDarkMode()) }
                val networkLabel = item.userCard.cardNetwork.lowercaseName
                val lastDigits = item.userCard.last4Digits

                // The placeholder is the card network's logo resource.
                binding.ypayCardBankLogo.loadImage(
                    url = url,
                    placeholder = item.userCard.cardNetwork.logoImageRes,
                )
                // Plus cards show one fixed label; other cards fill the format string with the
                // lowercase network name and the last four digits, in that order.
                binding.ypayPaymentType.text = if (item.userCard.yaBankData.isPlus) {
                    getString(R.string.ypay_pay_card)
                } else {
                    getString(R.string.ypay_card_network_with_last4, networkLabel, lastDigits)
                }
            }
        },
    )
}
