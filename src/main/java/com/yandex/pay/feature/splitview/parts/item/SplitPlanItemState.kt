package com.yandex.pay.feature.splitview.parts.item

import com.yandex.pay.feature.splitview.anim.AnimatedItemState
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState

/**
 * One row of the split view's plan list: the plan, the view's state that it is shown in, and, while
 * the split is off, how many plans are folded under it.
 */
internal data class SplitPlanItemState(
    val plan: SplitPlan,
    val viewState: SplitViewState,
    val nestedPlansCount: Int = 0,
) : AnimatedItemState {

    override val uuid: String
        get() = plan.uuid

    /** The chosen plan's row is marked while the split is on. */
    val isSelected: Boolean
        get() = viewState.isEnabled && viewState.plansState.selectedConstructor == plan.constructorId
}
