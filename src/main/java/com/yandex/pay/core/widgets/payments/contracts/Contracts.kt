package com.yandex.pay.core.widgets.payments.contracts

import com.yandex.pay.core.widgets.plus.card.PlusCardStateView

/** An item of the vertical payment-method list. */
interface BasePaymentContract

/** An item of the payment-method carousel. */
interface CarouselContract

data class UserCardContract(
    val stateView: UserCardInfo,
    val accessoryState: UserCardInfo.AccessoryState,
) : BasePaymentContract, CarouselContract

internal data class PlusCardContract(
    val plusCardInfo: PlusCardStateView,
) : CarouselContract

data class AddNewCardContract(
    val isSelected: Boolean,
) : CarouselContract
