/*
 * Immutable state of the failure result screen that pairs a content variant with an accessory
 * loading flag, plus the session id and optional repeat payment data.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem

internal data class PaymentResultFailState(
    val contentState: ContentState,
    val accessoryState: AccessoryState,
    val sessionId: String,
    val repeatPaymentContract: PaymentResultItem.RepeatPayment?,
    val repeatPaymentContent: RepeatPaymentContent? = null
) {

    /**
     * The amount is held as a ready string; splitPlan defaults to null.
     */
    data class RepeatPaymentContent(
        val currencyCode: CurrencyCode,
        val payAmount: String,
        val splitPlan: SplitPlan? = null
    )

    enum class ContentState {
        UNKNOWN_ERROR,
        REPEAT_PAYMENT_ERROR,
        ERROR_LOADING,
    }

    enum class AccessoryState {
        LOADING,
        CONTENT
    }

    companion object {

        /**
         * Starting state: error still loading, accessory loading, empty sessionId and both repeat
         * payment fields null until real data replaces them through copy.
         */
        val DEFAULT_STATE = PaymentResultFailState(
            contentState = ContentState.ERROR_LOADING,
            accessoryState = AccessoryState.LOADING,
            sessionId = "",
            repeatPaymentContract = null,
            repeatPaymentContent = null
        )
    }
}
