package com.yandex.pay.feature.bank.sdk.api.models.split

import java.math.BigDecimal

/**
 * Планируемый платеж в рамках рассрочки
 *
 * @property dateTime запланированное время списания
 */
data class SplitPayment(
    val dateTime: String,
    val amount: BigDecimal,
    val status: SplitPaymentStatus,
)
