package com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.setdefault

/**
 * Промежуточный статус операции.
 */
data class InitialPaymentMethodSettingState(
    val status: PaymentMethodSettingStatus,

    /**
     * Идентификатор операции
     */
    val paymentId: String?,
)
