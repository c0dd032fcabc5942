/*
 * Pairs an exact BigDecimal purchase amount with its currency code.
 */
package com.yandex.pay.feature.bank.sdk.api.models.payment

import java.math.BigDecimal

internal data class PurchaseSum(
    val amount: BigDecimal,
    val currency: CurrencyCode,
)
