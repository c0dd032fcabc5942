/*
 * Resets the selected payment method to NewCard and copies all other content and screen state
 * unchanged.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

/**
 * If NewCard was already selected, the result equals the input state.
 */
internal val unselectSbpPaymentMethodReducer: StateContext<PaymentUiState>.() -> PaymentUiState = {
    state.copy(
        contentState = state.contentState.copy(
            selectedPaymentMethod = SelectedPaymentMethod.NewCard,
        ),
    )
}
