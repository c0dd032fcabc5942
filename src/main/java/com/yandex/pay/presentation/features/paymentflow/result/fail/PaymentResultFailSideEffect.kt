/*
 * Sealed set of one-off effects: a snackbar given by a string resource id, a payment process
 * signal with no data, and a split payment process that carries a SplitPlan.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import androidx.annotation.StringRes
import com.yandex.pay.feature.splitview.model.SplitPlan

internal sealed interface PaymentResultFailSideEffect {

    data class ShowSnackbar(@StringRes val textResId: Int) : PaymentResultFailSideEffect

    object PaymentProcess : PaymentResultFailSideEffect

    data class SplitPaymentProcess(val splitPlan: SplitPlan) : PaymentResultFailSideEffect
}
