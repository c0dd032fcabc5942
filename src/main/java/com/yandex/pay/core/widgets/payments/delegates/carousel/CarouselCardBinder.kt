/*
 * Binds a compact carousel card from a UserCardContract: the title, a dot-divided network and
 * last-4 line, a logo, and a container background that marks selection. Instances serve as the
 * holder's bind callback and run on every bind. The payload list is ignored, so each call rewrites
 * every view.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.strings.R.string as Res
import com.yandex.pay.core.widgets.databinding.YpayCarouselCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

internal class CarouselCardBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<UserCardContract, YpayCarouselCardDelegateBinding>,
    private val cardSelectionHandler: (UserCardInfo.Id) -> Unit,
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) = with(holder.binding) {
        // Only the card body is clickable here, and the card id is read from the holder's current
        // item at click time.
        ypayPlusCardSmallData.setOnClickListener {
            cardSelectionHandler.invoke(holder.item.stateView.cardId)
        }
        ypayCarouselCardName.text = holder.getString(Res.ypay_card_title)
        ypayCarouselCardNetworkWithLast4.text = holder.getString(
            Res.ypay_dot_divider,
            holder.item.stateView.cardNetwork,
            holder.item.stateView.last4Digits
        )

        ypayCarouselCardLogo.loadImage(
            holder.item.stateView.bankLogo?.lightLogoUrl,
            holder.item.stateView.cardNetworkImageRes,
        )

        // LOCKED and any other state use the plain container background, so a reused view does not
        // keep the background from its previous bind.
        when (holder.item.accessoryState) {
            // Selection is shown only by the background drawable. Unlike the list row, this binder
            // sets no radio icon and no locked text, so a LOCKED card looks like an unselected
            // one.
            UserCardInfo.AccessoryState.SELECTED -> {
                ypayPlusCardSmallData.background = holder.context.getCompatDrawable(R.drawable.ypay_box_main_container_selected)
            }
            UserCardInfo.AccessoryState.UNSELECTED -> {
                ypayPlusCardSmallData.background = holder.context.getCompatDrawable(R.drawable.ypay_box_main_container)
            }
            else -> {
                ypayPlusCardSmallData.background = holder.context.getCompatDrawable(R.drawable.ypay_box_main_container)
            }
        }
    }
}
