package com.yandex.pay.feature.bank.sdk.api.models.split

import java.math.BigDecimal

/**
 * Возможный план на рассрочку
 *
 * @property requiresUpgrade требуется ли повысить
 * @property months количество месяцев, планируемых к погашению
 * @property fee переплата
 * @property loan сумма по которой реально взята рассрочка
 * @property payments список платежей
 * @property constructor публичное имя рассрочки
 */
data class SplitPlan(
    val requiresUpgrade: Boolean,
    val constructor: String,
    val fee: BigDecimal,
    val loan: BigDecimal,
    val months: Int,
    val payments: List<SplitPayment>,
)
