/*
 * Shows a vertical list of the user's saved cards and SBP tokens and passes item clicks to
 * callbacks set by the caller. The adapter is built in init with one delegate per item type, and
 * each delegate is bound to a private click method of this view. setup stores the caller's
 * callbacks, and render hands a new list to the adapter. Clicks that arrive before setup do
 * nothing, because the stored actions are still null. When a new list is diffed, items count as
 * the same only if they are the same type and have the same id.
 */
package com.yandex.pay.core.widgets.payments

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.widgets.payments.contracts.BasePaymentContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.core.widgets.payments.delegates.base.baseCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.base.baseSbpTokenDelegate
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation
import com.yandex.pay.core.widgets.view.BoxItemDividerDecoration

class BasePaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Built once in init with the card and SBP token delegates and CardsDiffUtil, and render is
     * the only way to give it items.
     */
    private val recyclerAdapter: DiffUtilDelegationAdapter<BasePaymentContract>

    /**
     * Both actions stay null until setup runs, and while they are null, clicks on the matching
     * rows are dropped.
     */
    private var onCardClickAction: ((UserCardInfo.Id) -> Unit)? = null
    private var onSbpTokenClickAction: ((UserSbpTokenInfo.Id) -> Unit)? = null

    init {
        // The delegates get references to this view's private methods, not to the actions
        // themselves, so callbacks set later through setup are still reached.
        recyclerAdapter = DiffUtilDelegationAdapter(
            delegates = arrayOf(
                baseCardDelegate(::onCardClick),
                baseSbpTokenDelegate(::onSbpTokenClick)
            ),
            itemCallback = CardsDiffUtil()
        )

        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        background = getCompatDrawable(context, R.drawable.ypay_box_main_container)

        with(context.resources) {
            // One offset is used for both the start and end margin of the dividers, so they are
            // inset equally on both sides.
            val itemOffset = getDimensionPixelSize(R.dimen.ypay_grid_16)
            addItemDecoration(
                BoxItemDividerDecoration(
                    context = context,
                    startMargin = itemOffset,
                    endMargin = itemOffset
                )
            )
        }

        adapter = recyclerAdapter
        disableUpdatesAnimation()
    }

    /**
     * Calling this again replaces the earlier callbacks, and rows already on screen use the new
     * ones on their next click.
     */
    fun setup(
        onCardClickAction: (UserCardInfo.Id) -> Unit,
        onSbpTokenClickAction: (UserSbpTokenInfo.Id) -> Unit
    ) {
        this.onCardClickAction = onCardClickAction
        this.onSbpTokenClickAction = onSbpTokenClickAction
    }

    /**
     * The list replaces what is shown, and the adapter diffs it against the previous list using
     * CardsDiffUtil.
     */
    fun render(state: List<BasePaymentContract>) {
        recyclerAdapter.submitList(state)
    }

    private fun onCardClick(id: UserCardInfo.Id) {
        onCardClickAction?.invoke(id)
    }

    private fun onSbpTokenClick(id: UserSbpTokenInfo.Id) {
        onSbpTokenClickAction?.invoke(id)
    }

    private inner class CardsDiffUtil : DiffUtil.ItemCallback<BasePaymentContract>() {

        /**
         * Items of different types are never the same item. A card and an SBP token give false
         * even if their ids look alike, and two cards match only on equal stateView.cardId.
         */
        override fun areItemsTheSame(oldItem: BasePaymentContract, newItem: BasePaymentContract): Boolean {
            return when {
                oldItem is UserCardContract && newItem is UserCardContract ->
                    oldItem.stateView.cardId == newItem.stateView.cardId
                oldItem is UserSbpTokenContract && newItem is UserSbpTokenContract ->
                    oldItem.viewState.id == newItem.viewState.id
                else -> false
            }
        }

        /**
         * This relies on the equals of the contract classes, so an item that is the same but has
         * changed fields is treated as changed content.
         */
        override fun areContentsTheSame(oldItem: BasePaymentContract, newItem: BasePaymentContract): Boolean =
            oldItem == newItem
    }
}
