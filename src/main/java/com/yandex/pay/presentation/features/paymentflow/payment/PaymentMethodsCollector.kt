/*
 * Applies each pair of payment methods and optional Plus card from a flow to the payment state.
 * Each value becomes a new ObservePaymentMethodsReducer applied through the intent context, so the
 * latest value decides the cards, SBP tokens, selection and Plus card on screen.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

import kotlinx.coroutines.flow.FlowCollector

internal class PaymentMethodsCollector(
    private val intentContext: IntentContext<PaymentUiState, PaymentSideEffect>,
    private val viewModel: PaymentViewModel,
) : FlowCollector<Pair<PaymentMethodsInfo, PlusCardInfo?>> {

    override suspend fun emit(value: Pair<PaymentMethodsInfo, PlusCardInfo?>) {
        // A null second element sets the state's Plus card to null instead of keeping the previous
        // one.
        intentContext.reducer(
            ObservePaymentMethodsReducer(
                paymentMethodsInfo = value.first,
                viewModel = viewModel,
                plusCard = value.second,
            )
        )
    }
}
