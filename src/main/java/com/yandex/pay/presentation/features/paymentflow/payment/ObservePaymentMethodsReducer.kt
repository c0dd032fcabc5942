/*
 * Rebuilds the payment screen's method lists from a fresh PaymentMethodsInfo. Cards and SBP tokens
 * are sorted, the payment methods are reported to metrica, and the state is copied with the new
 * selection, Plus card, cards and tokens. Once the screen already shows items, the sort keeps the
 * item at the top in front, so an update does not move what the user sees first.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.extensions.sbp.toUserSbpTokenInfo

internal class ObservePaymentMethodsReducer(
    private val paymentMethodsInfo: PaymentMethodsInfo,
    private val viewModel: PaymentViewModel,
    private val plusCard: PlusCardInfo?,
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        // While no cards are shown yet, the default card goes first; after that, the card already
        // at the top stays there. sortedWith is stable, so all other cards keep their order from
        // cardSet.
        val userCards = if (stateContext.state.contentState.cards.isEmpty()) {
            paymentMethodsInfo.cardSet.sortedWith(DefaultCardComparator(paymentMethodsInfo))
        } else {
            paymentMethodsInfo.cardSet.sortedWith(SelectedCardComparator(stateContext))
        }
        val userSbpTokens = paymentMethodsInfo.sbpTokensSet.sortedWith(SbpTokenComparator(stateContext))

        with(viewModel) {
            // Metrica receives the previous view state and previous selection along with the new
            // selection, whether a Plus card exists, the sorted cards and the unsorted SBP token
            // set.
            viewModel.metrica.reportPaymentMethods(
            stateContext.state.contentState.stateView,
            stateContext.state.contentState.selectedPaymentMethod,
            paymentMethodsInfo.selectedPaymentMethod,
            plusCard != null,
            userCards,
            paymentMethodsInfo.sbpTokensSet,
            )
        }

        return stateContext.state.copy(
            contentState = stateContext.state.contentState.copy(
                selectedPaymentMethod = paymentMethodsInfo.selectedPaymentMethod,
                plusCard = plusCard,
                cards = userCards.map { with(viewModel) { it.toUserCardInfo() } },
                sbpTokensState = stateContext.state.contentState.sbpTokensState.copy(
                    sbpTokens = userSbpTokens.map { userSbpToken ->
                        userSbpToken.toUserSbpTokenInfo(
                            UserSbpTokenInfo.Amount(
                                viewModel.cashbackRepository.stateFlow.value?.sbpTotalAmount ?: "0"
                            )
                        )
                    }
                )
            )
        )
    }
}
