/*
 * Turns the domain split plans into the view state of the split widget. Plans are sorted by
 * whether a first payment is required and wrapped into containers of view-level plans. The result
 * also gets a default constructor and the Java Currency for the payment code. The flags passed in
 * are copied through unchanged, so callers decide enablement, the switch and upgrade status.
 */
package com.yandex.pay.base.presentation.features.payment.split

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.split.SplitPlan
import com.yandex.pay.base.core.models.split.SplitPlanPaymentStatus
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.PlansState
import com.yandex.pay.feature.splitview.model.SplitPayment
import com.yandex.pay.feature.splitview.model.SplitPlanContainer
import com.yandex.pay.feature.splitview.model.SplitStatus
import com.yandex.pay.feature.splitview.model.SplitViewState
import java.util.Currency

internal fun SplitPlans.toSplitViewState(
    paymentCurrencyCode: CurrencyCode,
    isEnabled: Boolean = false,
    showSwitch: Boolean = true,
    isUserUpgraded: Boolean = false,
): SplitViewState {
    // Currency.getInstance throws IllegalArgumentException when the string is not an ISO 4217
    // code, so CurrencyCode.toString must yield one.
    val currency = Currency.getInstance(paymentCurrencyCode.toString())

    val otherPlans = mutableListOf<SplitPlan>()
    val firstPayPlans = mutableListOf<SplitPlan>()
    val planContainers = mutableListOf<SplitPlanContainer>()

    // Sorting into the two lists keeps the original order inside each list, so the first plan of
    // each kind becomes its main plan below.
    plans.forEach {
        if (it.isFirstPayRequired) {
            firstPayPlans.add(it)
        } else {
            otherPlans.add(it)
        }
    }

    // When both kinds of plans exist, each kind is grouped under its first plan;
    // otherwise every plan gets a container of its own.
    when {
        otherPlans.isNotEmpty() && firstPayPlans.isNotEmpty() -> {
            // removeFirst shrinks the list, so the map that follows sees only the inner plans; for
            // first-pay [A, B] and other [C] this gives containers (A, [B]) then (C, []).
            val firstPayMainPlan = firstPayPlans.removeFirst().parseSplitPlan()
            val firstPlanInnerPlans = firstPayPlans.map { it.parseSplitPlan() }
            planContainers += SplitPlanContainer(firstPayMainPlan, firstPlanInnerPlans)

            val otherMainPlan = otherPlans.removeFirst().parseSplitPlan()
            val otherInnerPlans = otherPlans.map { it.parseSplitPlan() }
            planContainers += SplitPlanContainer(otherMainPlan, otherInnerPlans)
        }
        else -> {
            // First-pay plans come first here; with only first-pay plans [A, B] the result is two
            // single containers A and B, and with no plans at all it is empty.
            val allPlans = firstPayPlans + otherPlans
            allPlans.forEach {
                planContainers += SplitPlanContainer(it.parseSplitPlan())
            }
        }
    }
    val defaultConstructor = parseDefaultConstructor(splitPlans = this)
    val plansState = PlansState(
        selectedConstructor = defaultConstructor,
        planContainers = planContainers,
    )

    return SplitViewState(
        splitCurrency = currency,
        plansState = plansState,
        isUpgraded = isUserUpgraded,
        isEnabled = isEnabled,
        showSwitch = showSwitch,
    )
}

/**
 * The explicit default constructor wins; otherwise the constructor of the first plan in the
 * original list is used, and with neither the selection is null.
 */
private fun parseDefaultConstructor(splitPlans: SplitPlans): ConstructorId? {
    return splitPlans.defaultPlanConstructor?.let { ConstructorId(it.value) }
        ?: splitPlans.plans.firstOrNull()?.constructorSplit?.let { ConstructorId(it.value) }
}

private fun SplitPlan.parseSplitPlan(): com.yandex.pay.feature.splitview.model.SplitPlan =
    com.yandex.pay.feature.splitview.model.SplitPlan(
        constructorId = ConstructorId(constructorSplit.value),
        fee = annotation.fee,
        loan = annotation.loan,
        payments = payments.map { SplitPayment(it.status.toSplitStatus(), it.amount, it.date) },
        isFirstPayRequired = isFirstPayRequired,
        isUpgradeRequired = isUpgradeRequired,
    )

private fun SplitPlanPaymentStatus.toSplitStatus(): SplitStatus {
    return when (this) {
        SplitPlanPaymentStatus.CANCELED -> SplitStatus.CANCELED
        SplitPlanPaymentStatus.COMING -> SplitStatus.COMING
        SplitPlanPaymentStatus.EXPECTED -> SplitStatus.EXPECTED
        SplitPlanPaymentStatus.FAILED -> SplitStatus.FAILED
        SplitPlanPaymentStatus.PAID -> SplitStatus.PAID
    }
}
