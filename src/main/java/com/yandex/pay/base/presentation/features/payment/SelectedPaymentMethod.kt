package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo

/**
 * The payment method that the sheet pays with: a saved card, the Plus card, an SBP token, or a new
 * card that the person is yet to add.
 */
sealed interface SelectedPaymentMethod {
    data class Card(val cardId: UserCardInfo.Id) : SelectedPaymentMethod

    object PlusCard : SelectedPaymentMethod

    data class Sbp(val tokenId: UserSbpTokenInfo.Id) : SelectedPaymentMethod

    object NewCard : SelectedPaymentMethod
}
