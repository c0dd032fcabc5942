package com.yandex.pay.base.core.models.cards

/** An SBP token of the user as the pay backend lists it, before it becomes a [UserSbpToken]. */
data class SbpTokenData(
    val id: String,
    val name: String,
    val memberId: String,
    val memberName: String,
    val memberNameRus: String,
    val issuerBank: String,
)

/** The user's cards and SBP tokens as the pay backend lists them. */
data class UserPaymentMethodsData(
    val cards: List<CardData>,
    val sbpTokenData: List<SbpTokenData>,
)
