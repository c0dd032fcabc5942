/*
 * Rows live only in the adapter's items, which submitList replaces and items reads back. The click
 * handler field is read when a click happens, so it works the same whether it is set before or
 * after rows are bound.
 */
package com.yandex.pay.feature.splitview.parts.list

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemState
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemView

/**
 * The split view's plan rows. A submitted list replaces the shown one; rows are matched by their
 * plan's uuid, so a row that stays is updated in place. A click on a row hands its plan to the
 * plan changing handler.
 */
internal class SplitPlansAnimatedList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Null until setupPlanChangingHandler is called; clicks before then do nothing.
     */
    private var planChangingHandler: ((SplitPlan) -> Unit)? = null
    private val plansAdapter = PlansAdapter()

    /** The rows as last submitted. */
    val items: List<SplitPlanItemState>
        get() = plansAdapter.items

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = plansAdapter
    }

    fun submitList(items: List<SplitPlanItemState>) {
        val old = plansAdapter.items
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                old[oldPosition].uuid == items[newPosition].uuid
            // Data-class equality over the plan and the view state, so toggling isEnabled rebinds
            // every row even though no uuid changes.
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                old[oldPosition] == items[newPosition]
        })
        // The list is swapped before dispatch, so binds that the dispatched updates trigger read
        // the new items; the callback above still holds the old list through its own reference.
        plansAdapter.items = items
        diff.dispatchUpdatesTo(plansAdapter)
    }

    fun setupPlanChangingHandler(handler: (SplitPlan) -> Unit) {
        planChangingHandler = handler
    }

    private inner class PlansAdapter : Adapter<ViewHolder>() {
        var items: List<SplitPlanItemState> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = SplitPlanItemView(parent.context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            // A bare holder is enough, because onBindViewHolder casts itemView back to
            // SplitPlanItemView.
            return object : ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as SplitPlanItemView).render(item)
            // The listener captures this bind's item and each rebind replaces it, so a click
            // reports the plan last bound to the row.
            holder.itemView.setOnClickListener { planChangingHandler?.invoke(item.plan) }
        }
    }
}
