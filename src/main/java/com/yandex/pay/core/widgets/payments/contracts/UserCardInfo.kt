/*
 * Holds display data for one user card. The ids, logo and network are wrapped in small nested
 * types, and AccessoryState gives three states for an entry.
 */
package com.yandex.pay.core.widgets.payments.contracts

/** Информация о карте пользователя. */
data class UserCardInfo(
    val cardId: Id,
    val trustCardId: TrustId?,
    val bankLogo: BankLogo?,
    val last4Digits: String,
    val cardNetwork: String,
    val cardNetworkImageRes: Int,
) {

    data class Id(val value: String)

    /**
     * Separate wrapper types keep a card id and a trust id from being swapped.
     */
    data class TrustId(val value: String)

    data class BankLogo(val lightLogoUrl: String?)

    enum class AccessoryState {
        SELECTED,
        UNSELECTED,
        LOCKED,
    }
}
