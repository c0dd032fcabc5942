package com.yandex.pay.base.core.models.split

/**
 * Data class representing of a split plan.
 */
public data class SplitPlan(
    /**
     * Annotation.
     */
    val annotation: SplitPlanAnnotation,
    /**
     * Constructor split of the plan.
     */
    val constructorSplit: SplitPlanConstructor,
    /**
     * Payments.
     */
    val payments: List<SplitPlanPayment>,
    /**
     * Indicator of first payment requirement.
     */
    val isFirstPayRequired: Boolean,
    /**
     * Indicator of upgrade requirement.
     */
    val isUpgradeRequired: Boolean,
)
