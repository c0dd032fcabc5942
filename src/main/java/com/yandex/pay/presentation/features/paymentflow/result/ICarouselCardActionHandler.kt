package com.yandex.pay.presentation.features.paymentflow.result

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo

/**
 * A card chosen in the carousel of the failure screen, to pay again with.
 */
internal interface ICarouselCardActionHandler {
    fun onCarouselCardSelected(cardId: UserCardInfo.Id)

    fun onCarouselPlusCardSelected(plusCardId: PlusCardInfo.Id)
}
