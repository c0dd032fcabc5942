package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills the payment part of the card input on each change of the signed-in user: the user, the
 * order's summary row that the screen was opened with, and the payment's Plus points.
 */
internal class PaymentPartCollector(
    private val stateWrapper: IntentContext<State, AddCardSideEffect>,
    private val paymentCardInputViewModel: BasePaymentCardInputViewModel,
    private val summaryState: SummaryState,
) : FlowCollector<UserDetails?> {

    override suspend fun emit(value: UserDetails?) {
        with(paymentCardInputViewModel) {
            val plusState = cashbackRepository.stateFlow.value.toPlusStateView()
            stateWrapper.reducer {
                state.copy(userDetails = value, summaryState = summaryState.toSummaryItemStateView(), plusState = plusState)
            }
        }
    }
}
