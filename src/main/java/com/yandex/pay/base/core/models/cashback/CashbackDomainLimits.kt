package com.yandex.pay.base.core.models.cashback

/**
 * Доменная сущность для хранения информации о лимитах кэшбэка при оплате
 *
 * @param progress - текущий уровень кэшбэка
 * @param limit - лимит
 * @param accruedMonth - месяц, в который лимит откатывается до 0
 */
data class CashbackDomainLimits(
    val progress: Int,
    val limit: Int,
    val accruedMonth: String
)
