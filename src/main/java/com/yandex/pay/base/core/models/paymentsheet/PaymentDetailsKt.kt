/*
 * Reads split plans out of a split state, returning them only when split is available.
 */
@file:JvmName("PaymentDetailsKt")

package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.core.models.split.SplitPlans

internal fun PaymentFlowDetails.Split.getSplitPlans(): SplitPlans? = when (this) {
    // Disabled, NoScoring and NoPhone all give null, and because this when must cover every case
    // of the sealed interface, a new state won't compile until it is handled here.
    PaymentFlowDetails.Split.Disabled,
    PaymentFlowDetails.Split.NoScoring,
    PaymentFlowDetails.Split.NoPhone -> null

    is PaymentFlowDetails.Split.Available ->
        splitPlans
}
