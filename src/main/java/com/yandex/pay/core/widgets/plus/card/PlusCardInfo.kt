package com.yandex.pay.core.widgets.plus.card

import com.yandex.pay.core.design.R
import java.math.BigDecimal

/**
 * Model for displaying Plus Card info.
 */
internal data class PlusCardInfo(
    val cardId: Id?,
    val state: State,
    val cardAmount: Amount?,
    val cashback: Cashback?,
    val logoUrl: String?,
    val cardNetworkImageRes: Int,
) {
    /**
     * Card id.
     */
    data class Id(
        val value: String,
    )

    /**
     * Card amount.
     */
    data class Amount(
        val formattedValue: String?,
        val value: BigDecimal?,
    )

    /**
     * Cashback.
     */
    data class Cashback(
        val amount: Int,
    )

    /**
     * Card view state.
     */
    sealed interface State {
        /**
         * Plus Card has to be opened first.
         */
        object NeedOpen : State

        /**
         * Plus Card is under loading.
         */
        object Loading : State

        /**
         * Error occurs during loading of Plus Card info.
         * @param errorType error type
         */
        data class Error(val errorType: PlusCardErrorType) : State

        /**
         * View state for case when the card is not available
         * @param sublineReasonText text to display near the card icon
         */
        data class Unavailable(val sublineReasonText: String?) : State

        /**
         * Plus Card already loaded.
         */
        object Content : State
    }

    companion object {
        /**
         * Baseline for the factories below: an OTHER error with no amount, cashback or logo. Each
         * factory copies it, so any field it doesn't set keeps these values.
         */
        val DEFAULT_STATE = PlusCardInfo(
            cardId = Id(value = ""),
            state = State.Error(PlusCardErrorType.OTHER),
            cardAmount = null,
            cashback = null,
            logoUrl = null,
            cardNetworkImageRes = R.drawable.ypay_ic_plus_card,
        )

        /**
         * Only the state changes; the id and network icon stay as in DEFAULT_STATE.
         */
        fun createLoadingStatePlusCard() = DEFAULT_STATE.copy(
            state = State.Loading,
        )

        /**
         * A null or empty cardId is stored as a null id.
         */
        fun createErrorStatePlusCard(cardId: String? = null, errorType: PlusCardErrorType) = DEFAULT_STATE.copy(
            cardId = cardId.takeUnless { it.isNullOrEmpty() }?.let { Id(it) },
            state = State.Error(errorType),
        )

        /**
         * Cashback and logoUrl stay null.
         */
        fun createSuccessPlusCard(cardId: String, balance: Amount) = DEFAULT_STATE.copy(
            cardId = Id(cardId),
            state = State.Content,
            cardAmount = balance,
        )
    }
}
