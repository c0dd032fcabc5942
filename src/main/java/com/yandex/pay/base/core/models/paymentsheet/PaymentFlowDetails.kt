/*
 * Card and SBP are plain on/off flags, while split is one of four states.
 */
package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.core.models.split.SplitPlans

internal data class PaymentFlowDetails(
    val split: Split,
    val card: Boolean,
    val sbp: Boolean,
) {

    sealed interface Split {

        object Disabled : Split

        object NoScoring : Split

        object NoPhone : Split

        /**
         * Only this state carries plans, and getSplitPlans returns them.
         */
        data class Available(
            val splitPlans: SplitPlans,
        ) : Split
    }
}
