/*
 * Builds the adapter delegate for the RepeatPayment row. It shows a card carousel with a title and
 * a subtitle. The carousel is wired once, when the view is created, with the caller's plus-card
 * and card click callbacks; the new-card click does nothing and the SBP callbacks are null. Each
 * bind then renders the carousel's contents. It also sets the title and subtitle from the item,
 * using default strings when the item gives none.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.repayment

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemPaymentResultRepeatPaymentBinding
import com.yandex.pay.base.utils.addIfNotNull
import com.yandex.pay.core.strings.R.string.ypay_repeat_payment_subtitle_default
import com.yandex.pay.core.strings.R.string.ypay_repeat_payment_title_default
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem

internal fun repeatPaymentAdapterDelegate(
    onPlusItemClickAction: (PlusCardInfo.Id) -> Unit,
    onCardClickAction: (UserCardInfo.Id) -> Unit,
): AdapterDelegate<List<PaymentResultItem>> =
    adapterDelegateViewBinding<PaymentResultItem.RepeatPayment, PaymentResultItem,
            YpayItemPaymentResultRepeatPaymentBinding>(
        { layoutInflater, root ->
            YpayItemPaymentResultRepeatPaymentBinding.inflate(
                layoutInflater, root, false
            ).apply {
                // Setup runs inside the inflate lambda, so it happens once per created view
                // holder; rebinding only calls `render`.
                ypayRepeatPaymentCarousel.setup(
                    onNewCardClickAction = {
                    },
                    onPlusItemClickAction = onPlusItemClickAction,
                    onCardClickAction = onCardClickAction,
                    onSbpTokenSelected = null,
                    onNewSbpTokenSelected = null
                )
            }
        }) {
        bind {

            // The rendered order is the plus card first, if present, then the item's cards in
            // their own order; with no plus card and two cards, two entries are rendered.
            binding.ypayRepeatPaymentCarousel.render(
                buildList {
                    addIfNotNull(item.plusCardContract)
                    addAll(item.cardsListContract)
                }
            )

            // `titleTextId` is a string resource id, and null selects the default title.
            binding.ypayRepeatPaymentTitle.text = context.getString(
                item.titleTextId ?: ypay_repeat_payment_title_default
            )
            // `subTitleText` is also used as a resource id for getString, and null selects the
            // default subtitle.
            binding.ypayRepeatPaymentSubtitle.text = context.getString(
                item.subTitleText ?: ypay_repeat_payment_subtitle_default
            )
        }
    }
