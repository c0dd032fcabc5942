/*
 * Adapter delegates for the payment-method carousel, each taking one contract type out of a
 * List<CarouselContract>: user cards, the add-new-card tile and SBP tokens. The outer block runs
 * once for each created holder and sets its click listeners. The bind block runs on every bind and
 * must set every view state, because holders are reused for other items.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.isVisible
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.widgets.databinding.YpayCarouselBankPaymentTokenDelegateBinding
import com.yandex.pay.core.widgets.databinding.YpayCarouselCardDelegateBinding
import com.yandex.pay.core.widgets.databinding.YpayCarouselNewCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo

/**
 * Takes UserCardContract items, the same contract type that the vertical list shows, and leaves
 * their binding to CarouselCardBinder.
 */
fun carouselCardDelegate(
    cardSelectionHandler: (UserCardInfo.Id) -> Unit
): AdapterDelegate<List<CarouselContract>> =
    adapterDelegateViewBinding<UserCardContract, CarouselContract, YpayCarouselCardDelegateBinding>(
        { layoutInflater, root -> YpayCarouselCardDelegateBinding.inflate(layoutInflater, root, false) }
    ) {
        bind(CarouselCardBinder(this, cardSelectionHandler))
    }

/**
 * The add-new-card tile: highlighted while a new card is the chosen method.
 */
fun carouselNewCardDelegate(
    onNewCardClick: () -> Unit
): AdapterDelegate<List<CarouselContract>> =
    adapterDelegateViewBinding<AddNewCardContract, CarouselContract, YpayCarouselNewCardDelegateBinding>(
        { layoutInflater, root -> YpayCarouselNewCardDelegateBinding.inflate(layoutInflater, root, false) }
    ) {
        // The listener reads no item data, so setting it once for each holder stays correct across
        // rebinds.
        binding.root.setOnClickListener { onNewCardClick() }
        bind {
            // Both drawables are set explicitly, so a reused holder that showed the selected tile
            // is reset when it is bound to an unselected one.
            binding.root.background = context.getCompatDrawable(
                if (item.isSelected) R.drawable.ypay_box_main_container_selected else R.drawable.ypay_box_main_container
            )
        }
    }

/**
 * An SBP token tile: bank logo and name, cashback when it is not zero; a locked token is shown
 * unavailable.
 */
fun carouselSbpTokenDelegate(
    sbpTokenSelectionHandler: (UserSbpTokenInfo.Id) -> Unit
): AdapterDelegate<List<CarouselContract>> =
    adapterDelegateViewBinding<UserSbpTokenContract, CarouselContract, YpayCarouselBankPaymentTokenDelegateBinding>(
        { layoutInflater, root -> YpayCarouselBankPaymentTokenDelegateBinding.inflate(layoutInflater, root, false) }
    ) {
        // The item is read when the click happens, so the id belongs to the token bound at that
        // moment, not the one bound when the listener was set.
        binding.ypayCarouselSbpContainerMain.setOnClickListener { sbpTokenSelectionHandler(item.viewState.id) }
        bind {
            binding.ypayCarouselSbpLogo.loadImage(item.viewState.bankLogo?.lightLogoUrl, R.drawable.ypay_ic_bank_gray_circle)
            // Only LOCKED replaces the bank name with the unavailable string; any other accessory
            // state shows bankName.
            binding.ypayCarouselSbpBankName.text = when (item.accessoryState) {
                UserSbpTokenInfo.AccessoryState.LOCKED -> getString(com.yandex.pay.core.strings.R.string.ypay_unavailable)
                else -> item.viewState.bankName
            }
            binding.ypayCarouselSbpCashback.text = item.viewState.cashback.formattedString
            // The cashback is hidden only when the formatted text parses as a whole-number zero.
            // "0" or "00" hides it and "50" shows it. Text that is not a whole number, such as
            // "1.5", parses to null and stays visible.
            binding.ypayCarouselSbpCashback.isVisible = item.viewState.cashback.formattedString.toLongOrNull() != 0L
            // Only SELECTED gets the highlighted box; a LOCKED token gets the plain one.
            binding.ypayCarouselSbpContainerMain.background = context.getCompatDrawable(
                if (item.accessoryState == UserSbpTokenInfo.AccessoryState.SELECTED) {
                    R.drawable.ypay_box_main_container_selected
                } else {
                    R.drawable.ypay_box_main_container
                }
            )
        }
    }
