/*
 * Top-up outcome: only success carries an amount, while failure and pending hold no data.
 */
package com.yandex.pay.feature.bank.sdk.api.models

import java.math.BigDecimal

sealed interface ReplenishmentResult {
    data class Success(val amount: BigDecimal) : ReplenishmentResult
    object Failure : ReplenishmentResult
    object Pending : ReplenishmentResult

}
