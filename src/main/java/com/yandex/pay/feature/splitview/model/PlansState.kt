package com.yandex.pay.feature.splitview.model

/**
 * The plans grouped into containers (a root plan and the plans nested under it) and the constructor
 * of the plan that is chosen.
 */
internal data class PlansState(
    val selectedConstructor: ConstructorId?,
    val planContainers: List<SplitPlanContainer>,
) {
    val allPlans: List<SplitPlan>
        get() = planContainers.flatMap { listOf(it.rootSplitPlan) + it.nestedPlans }

    val selectedPlan: SplitPlan?
        get() = allPlans.firstOrNull { it.constructorId == selectedConstructor }
}

internal data class SplitPlanContainer(
    val rootSplitPlan: SplitPlan,
    val nestedPlans: List<SplitPlan> = emptyList(),
)
