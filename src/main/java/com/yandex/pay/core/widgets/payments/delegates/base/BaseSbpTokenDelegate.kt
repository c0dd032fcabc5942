/*
 * Builds a list-adapter delegate that draws one payment row for each UserSbpTokenContract item.
 * The row's binding is inflated once per view holder. Each bind then fills in the title from the
 * bank name, the cashback badge, the bank logo, and a subtitle and radio icon chosen by the item's
 * accessory state. Clicking the row passes the item's token id to cardSelectionHandler.
 */
package com.yandex.pay.core.widgets.payments.delegates.base

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.isVisible
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.widgets.databinding.YpayBaseBankPaymentTokenDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.BasePaymentContract
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo

fun baseSbpTokenDelegate(
    cardSelectionHandler: (UserSbpTokenInfo.Id) -> Unit
): AdapterDelegate<List<BasePaymentContract>> {
    // The delegate only claims items of type UserSbpTokenContract within the BasePaymentContract
    // list. attachToRoot is false because the list attaches the inflated view itself.
    return adapterDelegateViewBinding<
            UserSbpTokenContract,
            BasePaymentContract,
            YpayBaseBankPaymentTokenDelegateBinding>(
        { layoutInflater, root ->
            YpayBaseBankPaymentTokenDelegateBinding.inflate(
                layoutInflater,
                root,
                false
            )
        }
    ) {
        bind {
            // The listener reads item at click time, so a recycled row reports the id of whichever
            // item is bound at that moment.
            binding.root.setOnClickListener {
                cardSelectionHandler(item.viewState.id)
            }
            val viewState = item.viewState
            binding.ypaySbpTokenTitle.text = getString(
                com.yandex.pay.core.strings.R.string.ypay_account_in,
                item.viewState.bankName
            )
            // For example, "0" parses to 0 and hides the badge, while "150" or a non-numeric text
            // such as "5%" (parsed as null) keeps it visible.
            binding.ypaySbpTokenBadgeCashback.setText(item.viewState.cashback.formattedString)
            // Hidden only when the cashback text is exactly zero
            binding.ypaySbpTokenBadgeCashback.isVisible =
                item.viewState.cashback.formattedString.toLongOrNull() != 0L
            // When the bank has no logo, a null URL is passed together with the gray circle
            // drawable.
            binding.ypaySbpTokenLogo.loadImage(
                viewState.bankLogo?.lightLogoUrl,
                com.yandex.pay.core.design.R.drawable.ypay_ic_bank_gray_circle,
            )
            // SELECTED and UNSELECTED share the same subtitle and differ only in their radio icon.
            // Any other state leaves the subtitle and icon as the previous bind of this view set
            // them.
            when (item.accessoryState) {
                UserSbpTokenInfo.AccessoryState.SELECTED -> {
                    binding.ypaySbpTokenSubtitle.text = getString(com.yandex.pay.core.strings.R.string.ypay_sbp)
                    binding.ypaySbpTokenRadioAccessory.setImageDrawable(
                        getCompatDrawable(context, com.yandex.pay.core.design.R.drawable.ypay_ic_card_item_radio_checked)
                    )
                }
                UserSbpTokenInfo.AccessoryState.UNSELECTED -> {
                    binding.ypaySbpTokenSubtitle.text = getString(com.yandex.pay.core.strings.R.string.ypay_sbp)
                    binding.ypaySbpTokenRadioAccessory.setImageDrawable(
                        getCompatDrawable(context, com.yandex.pay.core.design.R.drawable.ypay_ic_card_item_radio_not_checked)
                    )
                }
                UserSbpTokenInfo.AccessoryState.LOCKED -> {
                    binding.ypaySbpTokenSubtitle.text = getString(com.yandex.pay.core.strings.R.string.ypay_unavailable)
                    binding.ypaySbpTokenRadioAccessory.setImageDrawable(
                        getCompatDrawable(context, com.yandex.pay.core.design.R.drawable.ypay_ic_card_item_radio_locked)
                    )
                }
                else -> Unit
            }
        }
    }
}
