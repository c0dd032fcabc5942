/*
 * Switches the payment screen's pay button to its loading state when an add-card click is handled,
 * using one reducer call on the intent context.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class AddCardButtonClickAction {

    suspend operator fun invoke(intentContext: IntentContext<PaymentUiState, PaymentSideEffect>) {
        // Only buttonState changes; the nested copies keep the rest of the bottom bar and UI state
        // as they were.
        intentContext.reducer {
            state.copy(
                bottomBarState = state.bottomBarState.copy(
                    buttonState = BottomBarState.PayButtonState.LOADING
                )
            )
        }
    }
}
