/*
 * Holds display data for one SBP token, with its own nested id, logo, amount and state types.
 */
package com.yandex.pay.core.widgets.payments.contracts

/** Информация о токене СБП пользователя. */
data class UserSbpTokenInfo(
    val id: Id,
    val bankLogo: BankLogo?,
    val bankName: String,
    val cashback: Amount,
) {

    /**
     * As an inline value class, the id adds type safety, usually without a runtime wrapper.
     */
    @JvmInline
    value class Id(val value: String)

    data class BankLogo(val lightLogoUrl: String?)

    data class Amount(val formattedString: String)

    enum class AccessoryState {
        SELECTED,
        UNSELECTED,
        LOCKED,
    }
}
