/*
 * Applies OpenBottomSheetReducer through the intent context. The context is passed on each call
 * rather than held by the instance, so the instance keeps no state.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class OpenBottomSheetIntent {

    suspend operator fun invoke(
        context: IntentContext<PaymentUiState, PaymentSideEffect>
    ) = context.reducer(OpenBottomSheetReducer)

}
