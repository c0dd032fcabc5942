package com.yandex.pay.feature.bank.sdk.api.models.split

/**
 * Статус платежа в рамках рассрочки
 */
enum class SplitPaymentStatus {
    /**
     * Each SplitPayment in a plan's payments list carries one of these.
     */
    EXPECTED,
    COMING,
}
