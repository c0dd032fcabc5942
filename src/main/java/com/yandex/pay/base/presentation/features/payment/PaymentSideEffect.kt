/*
 * One-time actions for the fragment: Error carries string and drawable resource ids and a
 * duration, the split and top-up cases carry what they act on, and the objects carry nothing.
 */
package com.yandex.pay.base.presentation.features.payment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.pay.core.widgets.plus.card.PlusCardTopUpAmount
import com.yandex.pay.feature.splitview.model.SplitPlan

/**
 * What the payment sheet asks its fragment to do once.
 */
internal sealed interface PaymentSideEffect {
    data class Error(
        @StringRes val errorMessage: Int,
        @DrawableRes val icon: Int,
        val duration: Int,
    ) : PaymentSideEffect

    object PaymentProcess : PaymentSideEffect

    data class SplitPaymentProcess(val splitPlan: SplitPlan) : PaymentSideEffect

    object ShowUpgrade : PaymentSideEffect

    data class TopUpPlusCardProcess(val sumToTopUp: PlusCardTopUpAmount) : PaymentSideEffect

    /**
     * Grouping the two outcomes lets a handler match both with a single is check.
     */
    sealed interface Upgrade : PaymentSideEffect {
        object Success : Upgrade

        object Fail : Upgrade
    }
}
