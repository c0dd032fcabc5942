/*
 * Selects the Plus card as the payment method by handing a SelectPlusCardReducer, built with the
 * view model and the pay button text, to the intent context.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class SelectPlusCardIntent(
    private val context: IntentContext<PaymentUiState, PaymentSideEffect>,
    private val model: PaymentViewModel,
    private val payButtonText: BottomBarState.PayButtonText,
) {
    /**
     * A new reducer is built on each call, so it carries the current button text.
     */
    suspend operator fun invoke() = context.reducer(SelectPlusCardReducer(model, payButtonText))
}
