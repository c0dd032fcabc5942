package com.yandex.pay.feature.bank.sdk.api.models.paymentmethod

/** The card that the bank's split currently charges: its trust id, none for the Plus card. */
data class CurrentCreditPaymentMethod(
    val trustId: String?,
)
