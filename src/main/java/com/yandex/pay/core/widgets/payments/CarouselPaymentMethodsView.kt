/*
 * Shows payment methods in a horizontal carousel: user cards, SBP tokens, Plus cards and a tile
 * for adding a new card. Each item type has its own delegate in one adapter. Every delegate calls
 * a private method here, which passes the click on to a callback stored by setup. render submits
 * each new list, and CarouselDiffUtil decides which old and new items are the same and whether
 * their content changed. Clicks are dropped until setup has stored the callbacks.
 */
package com.yandex.pay.core.widgets.payments

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getDimension
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselNewCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselPlusCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselSbpTokenDelegate
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation

internal class CarouselPaymentMethodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * This is declared lateinit but is assigned in init, so it is always set before setup or
     * render can be called.
     */
    private lateinit var carouselAdapter: DiffUtilDelegationAdapter<CarouselContract>
    /**
     * The dimension is truncated to whole pixels and used for both the left and right offset of
     * every item.
     */
    private val recyclerItemOffset = getDimension(context, R.dimen.ypay_grid_4).toInt()

    private var onNewCardClickAction: (() -> Unit)? = null
    private var onCardClickAction: ((UserCardInfo.Id) -> Unit)? = null
    private var onPlusItemClickAction: ((PlusCardInfo.Id) -> Unit)? = null
    private var onOpenPlusCardAction: (() -> Unit)? = null
    /**
     * This takes a nullable id because the Plus card delegate may ask for a retry without a card
     * id.
     */
    private var onRetrySyncCard: ((PlusCardInfo.Id?) -> Unit)? = null
    private var onSbpTokenClickAction: ((UserSbpTokenInfo.Id) -> Unit)? = null
    private var onNewSbpTokenClickAction: (() -> Unit)? = null

    init {
        carouselAdapter = DiffUtilDelegationAdapter(
            delegates = arrayOf(
                carouselCardDelegate(::onCardClick),
                carouselSbpTokenDelegate(::onSbpTokenClick),
                carouselPlusCardDelegate(
                    onSelectPlusCardAction = { plusCardId -> onSelectPlusCardClick(plusCardId) },
                    onOpenPlusCardAction = { onOpenPlusCardClick() },
                    onRetrySyncCard = { id -> onRetrySyncCard(id) }
                ),
                carouselNewCardDelegate(::onNewCardClick)
            ),
            itemCallback = CarouselDiffUtil()
        )

        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = carouselAdapter
        // Every item gets the same offset on the left and right. Neighbours end up two offsets
        // apart, and the first and last items sit one offset from the edges. For example, an
        // offset of 8 px gives a 16 px gap between items.
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                outRect.right = recyclerItemOffset
                outRect.left = recyclerItemOffset
            }
        })
        disableUpdatesAnimation()
    }

    /**
     * The open and retry callbacks default to doing nothing. The SBP token callbacks must be
     * passed but may be null, in which case token clicks are ignored.
     */
    fun setup(
        onNewCardClickAction: () -> Unit,
        onPlusItemClickAction: (PlusCardInfo.Id) -> Unit,
        onCardClickAction: (UserCardInfo.Id) -> Unit,
        onOpenPlusCardClickAction: () -> Unit = {},
        onRetrySyncCard: (PlusCardInfo.Id?) -> Unit = {},
        onSbpTokenSelected: ((UserSbpTokenInfo.Id) -> Unit)?,
        onNewSbpTokenSelected: (() -> Unit)?
    ) {
        this.onNewCardClickAction = onNewCardClickAction
        this.onPlusItemClickAction = onPlusItemClickAction
        this.onCardClickAction = onCardClickAction
        this.onOpenPlusCardAction = onOpenPlusCardClickAction
        this.onRetrySyncCard = onRetrySyncCard

        this.onSbpTokenClickAction = onSbpTokenSelected
        this.onNewSbpTokenClickAction = onNewSbpTokenSelected
    }

    /**
     * The list replaces the carousel's content, and the adapter compares it with the previous list
     * through CarouselDiffUtil.
     */
    fun render(state: List<CarouselContract>) {
        carouselAdapter.submitList(state)
    }

    private fun onNewCardClick() {
        onNewCardClickAction?.invoke()
    }

    private fun onSelectPlusCardClick(id: PlusCardInfo.Id) {
        onPlusItemClickAction?.invoke(id)
    }

    private fun onOpenPlusCardClick() {
        onOpenPlusCardAction?.invoke()
    }

    private fun onCardClick(id: UserCardInfo.Id) {
        onCardClickAction?.invoke(id)
    }

    private fun onRetrySyncCard(id: PlusCardInfo.Id?) {
        onRetrySyncCard?.invoke(id)
    }

    private fun onSbpTokenClick(id: UserSbpTokenInfo.Id) {
        onSbpTokenClickAction?.invoke(id)
    }

    private inner class CarouselDiffUtil : DiffUtil.ItemCallback<CarouselContract>() {

        override fun areItemsTheSame(oldItem: CarouselContract, newItem: CarouselContract): Boolean =
            when {
                // Plus cards are matched by their card id value. Two Plus cards that both have no
                // card id compare as null == null and so count as the same item.
                oldItem is PlusCardContract && newItem is PlusCardContract ->
                    oldItem.plusCardInfo.info.cardId?.value == newItem.plusCardInfo.info.cardId?.value
                // Cards are matched by the value inside cardId. An SBP token is matched by its
                // viewState.id, and items of mixed types fall through to false.
                oldItem is UserCardContract && newItem is UserCardContract ->
                    oldItem.stateView.cardId.value == newItem.stateView.cardId.value
                oldItem is UserSbpTokenContract && newItem is UserSbpTokenContract ->
                    oldItem.viewState.id == newItem.viewState.id
                // Any two add-new-card tiles count as the same item, so only areContentsTheSame
                // decides whether the tile is redrawn.
                oldItem is AddNewCardContract && newItem is AddNewCardContract -> true
                else -> false
            }

        /**
         * This depends on the equals of each contract class, so a Plus card whose fields changed
         * but whose id stayed the same is updated in place instead of being replaced.
         */
        override fun areContentsTheSame(oldItem: CarouselContract, newItem: CarouselContract): Boolean =
            oldItem == newItem
    }
}
