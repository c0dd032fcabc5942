/*
 * Bundles what one transaction needs: the checkout order, the chosen payment method, browser data,
 * a challenge return path, an optional split plan constructor and a boolean flag.
 */
package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.order.CheckoutOrderId

data class TransactionParams(
    val checkoutOrderId: CheckoutOrderId,
    val paymentMethodId: Id,
    val browserData: BrowserData,
    val challengeReturnPath: String,
    val splitPlanConstructor: SplitPlanConstructor?,
    val isCredlim: Boolean,
) {

    /**
     * Names the payment method as either a specific card or SBP, whose token id may be null.
     */
    sealed interface Id {
        data class Card(
            val cardId: CardId,
        ) : Id

        data class Sbp(
            val userSbpTokenId: UserSbpToken.Id?,
        ) : Id
    }
}
