package com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.setdefault

/**
 * Статус операции смены карты сплита.
 */
data class PaymentMethodSettingState(
    val status: PaymentMethodSettingStatus,

    /**
     * Ссылка на 3ds.
     */
    val url3ds: String? = null,
)
