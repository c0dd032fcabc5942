/*
 * Draws the card list with two view types, a header row and a card row, each handled by its own
 * delegate, and the adapter picks the delegate by the item's class. New lists go through
 * submitList(). The async differ compares the old and new lists with ItemDiff off the main thread
 * before it updates the rows. Click lambdas come in through the constructor and are attached once
 * per created row, not on every bind.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.widgets.databinding.YpayBaseCardDelegateBinding
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.strings.R as StringsR

/** The card list: a header with the add-card action, then one row per card with its radio mark. */
internal class CardListRecyclerAdapter(
    onCardClick: (UserCard) -> Unit,
    onAddCardClick: () -> Unit,
) : AsyncListDifferDelegationAdapter<CardListRecyclerAdapter.Item>(
    ItemDiff,
    headerDelegate(onAddCardClick),
    cardDelegate(onCardClick),
) {

    fun submitList(list: List<Item>) {
        // Setting items hands the list to the async differ, which dispatches only the changes it
        // finds instead of a full refresh.
        items = list
    }

    sealed interface Item {
        object Header : Item

        data class Card(val userCard: UserCard, val isSelected: Boolean) : Item
    }

    private object ItemDiff : DiffUtil.ItemCallback<Item>() {
        /**
         * Two cards count as the same row when their card ids match. Flipping isSelected on card 7
         * is therefore a content change of one row, which is rebound instead of removed and
         * inserted. Header matches only itself.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
            oldItem == newItem || (oldItem is Item.Card && newItem is Item.Card && oldItem.userCard.id == newItem.userCard.id)

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }
}

private fun headerDelegate(onAddCardClick: () -> Unit): AdapterDelegate<List<CardListRecyclerAdapter.Item>> =
    adapterDelegateViewBinding<CardListRecyclerAdapter.Item.Header, CardListRecyclerAdapter.Item, ViewBinding>(
        { inflater, parent ->
            val view = inflater.inflate(R.layout.ypay_item_card_list_header, parent, false)
            // The header has no generated binding, so the inflated view is wrapped in a
            // ViewBinding lambda that returns it as root.
            ViewBinding { view }
        }
    ) {
        // requireNotNull makes a layout without the add-card view fail here, when the row is
        // created.
        requireNotNull(itemView.findViewById<View>(R.id.ypay_card_list_add_card)).setOnClickListener { onAddCardClick() }
    }

private fun cardDelegate(onCardClick: (UserCard) -> Unit): AdapterDelegate<List<CardListRecyclerAdapter.Item>> =
    adapterDelegateViewBinding<CardListRecyclerAdapter.Item.Card, CardListRecyclerAdapter.Item, YpayBaseCardDelegateBinding>(
        { inflater, parent -> YpayBaseCardDelegateBinding.inflate(inflater, parent, false) }
    ) {
        // The listener reads item at click time, so a reused row reports the card it currently
        // shows.
        binding.root.setOnClickListener { onCardClick(item.userCard) }
        bind {
            val card = item.userCard
            // Passes the bank's short light logo, which may be null, along with the card network's
            // logo resource.
            binding.ypayCardLogo.loadImage(card.bankLogo?.shortLogo?.light, card.cardNetwork.logoImageRes)
            binding.ypayCardInfo.text = getString(StringsR.string.ypay_card_title)
            binding.ypayCardNetworkLast4.text =
                getString(StringsR.string.ypay_dot_divider, card.cardNetwork.lowercaseName, card.last4Digits)
            binding.ypayRadioAccessoryState.setImageResource(
                if (item.isSelected) DesignR.drawable.ypay_ic_card_item_radio_checked
                else DesignR.drawable.ypay_ic_card_item_radio_not_checked
            )
        }
    }
