package com.yandex.pay.feature.splitview.model

/**
 * The plans grouped into containers (a root plan and the plans nested under it) and the constructor
 * of the plan that is chosen.
 */
internal data class PlansState(
    val selectedConstructor: ConstructorId?,
    val planContainers: List<SplitPlanContainer>,
) {
    val selectedPlan: SplitPlan?
        get() = planContainers.asSequence()
            .flatMap { sequenceOf(it.rootSplitPlan) + it.nestedPlans }
            .firstOrNull { it.constructorId == selectedConstructor }
}

internal data class SplitPlanContainer(
    val rootSplitPlan: SplitPlan,
    val nestedPlans: List<SplitPlan> = emptyList(),
)
