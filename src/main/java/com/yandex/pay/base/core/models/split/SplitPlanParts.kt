package com.yandex.pay.base.core.models.split

import java.util.Date

/** The plan's loan and fee, as the bank gives them. */
public data class SplitPlanAnnotation(
    val loan: String,
    val fee: String,
)

/** The id of the plan's constructor, which a split transaction names. */
@JvmInline
public value class SplitPlanConstructor(val value: String)

public data class SplitPlanPayment(
    val status: SplitPlanPaymentStatus,
    val amount: String,
    val date: Date,
)

public enum class SplitPlanPaymentStatus { EXPECTED, COMING, CANCELED, FAILED, PAID }

public data class SplitPlans(
    val plans: List<SplitPlan>,
    val defaultPlanConstructor: SplitPlanConstructor? = null,
)
