/*
 * Models the Plus card state as Empty, or as Data holding a possibly null CardInfo.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.feature.bank.sdk.api.models.CardInfo

internal sealed interface BankPlusCardState {
    object Empty : BankPlusCardState

    data class Data(val cardInfo: CardInfo? = null) : BankPlusCardState
}
