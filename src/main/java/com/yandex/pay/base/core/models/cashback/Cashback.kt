/*
 * Groups cashback amounts and categories as plain strings, with optional limits and separate SBP
 * category and total fields.
 */
package com.yandex.pay.base.core.models.cashback

internal data class Cashback(
    val amount: String,
    val category: String,
    val cashbackLimits: CashbackLimits?,
    val yaBankAmount: String,
    val totalCashbackAmount: String,
    val sbpCategory: String,
    val sbpTotalAmount: String
)
