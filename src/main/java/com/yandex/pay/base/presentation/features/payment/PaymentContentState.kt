/*
 * Immutable state of the payment content screen: loading or content view, selected payment method,
 * cards, SBP tokens, summary, and optional split and Plus card data. Nested types pair the SBP
 * flag with its tokens and hold an optional text resource for an unavailable split.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.model.SplitViewState

internal data class PaymentContentState(
    val stateView: StateView,
    val selectedPaymentMethod: SelectedPaymentMethod,
    val splitViewState: SplitViewState? = null,
    val plusCard: PlusCardInfo? = null,
    val cards: List<UserCardInfo>,
    val summaryState: SummaryItemStateView,
    val sbpTokensState: SbpTokensState,
    val unavailableSplit: UnavailableSplit? = null,
) {

    /**
     * textRes is nullable, so an UnavailableSplit can exist with no message resource.
     */
    public data class UnavailableSplit(
        val textRes: Int? = null,
    )

    public enum class StateView {
        CONTENT,
        LOADING,
    }

    public data class SbpTokensState(
        val isSpbEnabled: Boolean,
        val sbpTokens: List<UserSbpTokenInfo>,
    )

    public companion object {
        /**
         * Starting state before data arrives: loading view, NewCard selected, empty card and token
         * lists with SBP off; unavailableSplit stays at its null default.
         */
        public val DEFAULT_STATE = PaymentContentState(
            stateView = StateView.LOADING,
            selectedPaymentMethod = SelectedPaymentMethod.NewCard,
            splitViewState = null,
            plusCard = null,
            cards = listOf(),
            summaryState = SummaryItemStateView.DEFAULT_STATE,
            sbpTokensState = SbpTokensState(false, listOf()),
        )
    }
}
