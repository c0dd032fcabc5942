/*
 * Card balance as an exact amount, a currency string and preformatted display text.
 */
package com.yandex.pay.feature.bank.sdk.api.models

import java.math.BigDecimal

data class CardBalance(
    val amount: BigDecimal,
    val currency: String,
    val formattedAmount: String
)
