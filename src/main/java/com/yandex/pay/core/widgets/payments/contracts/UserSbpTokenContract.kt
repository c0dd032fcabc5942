/*
 * Pairs SBP token data with its accessory state.
 */
package com.yandex.pay.core.widgets.payments.contracts

data class UserSbpTokenContract(
    val viewState: UserSbpTokenInfo,
    val accessoryState: UserSbpTokenInfo.AccessoryState,
) : BasePaymentContract, CarouselContract
