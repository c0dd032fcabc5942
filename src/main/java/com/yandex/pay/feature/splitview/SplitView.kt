/*
 * Renders the split-payment block: a switch, an info button, a subtitle and a list of plans.
 * Outside code supplies callbacks through the setup methods. Each render cancels the previous
 * pending update and launches a new one in the view's coroutine scope. That update sets the switch
 * and waits briefly when the switch state changes. It then submits either every plan or one entry
 * per root plan, and finally sets the subtitle.
 */
package com.yandex.pay.feature.splitview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.yandex.pay.core.design.extensions.setOnAwaitClickListener
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.widgets.layouts.coroutunes.CoroutinesConstraintLayout
import com.yandex.pay.feature.splitview.databinding.YpayViewSplitBinding
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SplitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoroutinesConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = YpayViewSplitBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both handlers stay null until their setup methods run, so clicks before then do nothing.
     */
    private var changeEnableStateHandler: ((Boolean) -> Unit)? = null
    private var onSplitInfoClick: (() -> Unit)? = null

    private var lastUpdateJob: Job? = null

    init {
        with(binding.ypaySplitSwitch) {
            animationDuration = 50L
            setOnClickListener {
                // Reports the negation of the switch's current checked state rather than setting
                // it. The switch is only set by a later render.
                changeEnableStateHandler?.invoke(!isChecked)
            }
        }

        // Info clicks go through setOnAwaitClickListener with an 800 ms await value.
        binding.ypaySplitInfo.setOnAwaitClickListener(SPLIT_INFO_CLICK_AWAIT_IN_MILLIS) {
            onSplitInfoClick?.invoke()
        }
    }

    override fun onScopeCreated(coroutineScope: CoroutineScope) {

    }

    fun render(state: SplitViewState) {
        // Computed before the job sets isChecked, so it compares the shown state with the new one.
        // For example, a switch that is off and a state that is enabled give true.
        val isExpandCase = binding.ypaySplitSwitch.isChecked != state.isEnabled
        binding.ypaySplitSwitch.isVisible = state.showSwitch

        // Only the latest state reaches the list. A render arriving during the 150 ms delay
        // cancels the earlier update before its list is submitted.
        lastUpdateJob?.cancel()
        lastUpdateJob = getScope().launch {
            binding.ypaySplitSwitch.isChecked = state.isEnabled
            if (isExpandCase) {
                delay(150)
            }
            if (state.isEnabled) {
                // Each container adds its root plan followed by its nested plans, in order. For
                // example, containers A (nested A1, A2) and B give A, A1, A2, B.
                val list = mutableListOf<SplitPlan>().apply {
                    for (container in state.plansState.planContainers) {
                        add(container.rootSplitPlan)
                        addAll(container.nestedPlans)
                    }
                }
                binding.ypaySplitPlans.submitList(list.map {
                    SplitPlanItemState(it, state)
                })
            } else {
                // Adds one entry per root plan, carrying its nested-plan count. With the same
                // containers this gives A with 2 and B with 0.
                binding.ypaySplitPlans.submitList(state.plansState.planContainers.map {
                    SplitPlanItemState(it.rootSplitPlan, state, it.nestedPlans.size)
                })
            }
            setSplitSubtitle(state.isUpgraded)
        }
    }

    /**
     * Plan selection goes straight to the list view and is not stored here.
     */
    fun setupPlanChangingHandler(handler: (SplitPlan) -> Unit) {
        binding.ypaySplitPlans.setupPlanChangingHandler(handler)
    }

    fun setupEnablingHandler(handler: (Boolean) -> Unit) {
        changeEnableStateHandler = handler
    }

    fun setupSplitInfoHandler(handler: () -> Unit) {
        onSplitInfoClick = handler
    }

    private fun setSplitSubtitle(isUpgraded: Boolean) {
        val text = if (isUpgraded) {
            context.getString(R.string.ypay_split_upgraded)
        } else {
            context.getString(R.string.ypay_split_pay_by_parts)
        }
        binding.ypaySplitTitleSubtitle.setText(text)
    }

    private companion object {

        private const val SPLIT_INFO_CLICK_AWAIT_IN_MILLIS = 800L
    }
}
