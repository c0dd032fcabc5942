package com.yandex.pay.feature.bank.sdk.api.models

import com.yandex.pay.core.design.R
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo

data class CardInfo(
    val cardId: String?,
    val balance: CardBalance?,
    val cardInfoState: CardInfoState
) {
    /**
     * Each null source field becomes a null PlusCardInfo field; the logo URL is null and the
     * network image is always the plus card drawable.
     */
    internal fun toPlusCardInfo(cashback: Int?): PlusCardInfo {
        val id = cardId?.let { PlusCardInfo.Id(value = it) }
        // Exhaustive over CardInfoState, so a new state needs a branch here.
        val state = when (cardInfoState) {
            CardInfoState.NORMAL -> PlusCardInfo.State.Content
            CardInfoState.NEED_OPEN -> PlusCardInfo.State.NeedOpen
        }
        val amount = balance?.let { PlusCardInfo.Amount(formattedValue = it.formattedAmount, value = it.amount) }
        val cashbackInfo = cashback?.let { PlusCardInfo.Cashback(amount = it) }
        val previewRes = R.drawable.ypay_ic_plus_card
        return PlusCardInfo(
            cardId = id,
            state = state,
            cardAmount = amount,
            cashback = cashbackInfo,
            logoUrl = null,
            cardNetworkImageRes = previewRes
        )
    }
}
