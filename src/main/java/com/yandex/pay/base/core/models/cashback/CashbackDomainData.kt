package com.yandex.pay.base.core.models.cashback

/**
 * Доменная сущность для хранения информации о кэшбэке при оплате
 *
 * @param amount - сумма кэшбэка
 * @param cashbackDomainLimits - лимиты для данного типа кэшбэка
 * @param type - тип кэшбэка
 */
data class CashbackDomainData(
    val amount: Int,
    val cashbackDomainLimits: CashbackDomainLimits?,
    val type: CashbackType
)
