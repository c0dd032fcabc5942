/*
 * Selects a fast payment token by id in two ordered steps. The use case is told about the choice
 * first, then SbpTokenSelectedReducer updates the screen state.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class SbpTokenSelectedIntent(
    private val model: PaymentViewModel,
    private val id: String,
    private val context: IntentContext<PaymentUiState, PaymentSideEffect>,
    private val payButtonText: BottomBarState.PayButtonText,
) {
    suspend operator fun invoke() {
        // The raw id is wrapped in UserSbpToken.Id here. This call runs before the reducer, so if
        // it throws, the state is not changed.
        model.selectSbpTokenUseCase.execute(UserSbpToken.Id(id))
        context.reducer(SbpTokenSelectedReducer(model, id, payButtonText))
    }
}
