/*
 * Fills one row of a card list from a UserCardContract. The holder's binding gets a title, a logo
 * loaded from the bank's light logo URL with the network image resource as the second argument, a
 * network-and-last-4 line, and a radio icon. The class is itself a (List<Any>) -> Unit, so it
 * serves as the holder's bind callback and runs on every bind. It keeps no state beyond the holder
 * and the selection callback, and it ignores the payload list, so every call rewrites all views.
 */
package com.yandex.pay.core.widgets.payments.delegates.base

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.strings.R.string as Res
import com.yandex.pay.core.widgets.databinding.YpayBaseCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

internal class BaseCardBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<UserCardContract, YpayBaseCardDelegateBinding>,
    private val cardSelectionHandler: (UserCardInfo.Id) -> Unit,
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) = with(holder.binding) {
        root.setOnClickListener {
            // The item is read when the click happens, not when the listener is set, so a recycled
            // holder reports the card it currently shows.
            cardSelectionHandler.invoke(holder.item.stateView.cardId)
        }

        val cardInfo = holder.item.stateView
        val cardNetwork = cardInfo.cardNetwork
        val last4Digits = cardInfo.last4Digits

        ypayCardInfo.text = holder.getString(Res.ypay_card_title)
        ypayCardLogo.loadImage(
            cardInfo.bankLogo?.lightLogoUrl,
            cardInfo.cardNetworkImageRes,
        )

        // Each state sets both the text and the icon, so a reused row never keeps values from an
        // earlier state. A LOCKED card replaces the dot-divided network and digits (for example,
        // the network plus "1234") with the not-accepted text, which takes only the network.
        when (holder.item.accessoryState) {
            UserCardInfo.AccessoryState.SELECTED -> {
                ypayCardNetworkLast4.text = holder.getString(Res.ypay_dot_divider, cardNetwork, last4Digits)
                val radioIcon = holder.context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_checked)
                ypayRadioAccessoryState.setImageDrawable(radioIcon)
            }
            UserCardInfo.AccessoryState.UNSELECTED -> {
                ypayCardNetworkLast4.text = holder.getString(Res.ypay_dot_divider, cardNetwork, last4Digits)
                val radioIcon = holder.context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_not_checked)
                ypayRadioAccessoryState.setImageDrawable(radioIcon)
            }
            UserCardInfo.AccessoryState.LOCKED -> {
                ypayCardNetworkLast4.text = holder.getString(Res.ypay_shop_not_accept_card, cardNetwork)
                val radioIcon = holder.context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_locked)
                ypayRadioAccessoryState.setImageDrawable(radioIcon)
            }
        }
    }
}
