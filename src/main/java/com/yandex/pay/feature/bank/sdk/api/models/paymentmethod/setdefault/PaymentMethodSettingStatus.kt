package com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.setdefault

/**
 * Статус смены карты сплита
 */
enum class PaymentMethodSettingStatus {
    PENDING,
    /**
     * PaymentMethodSettingState carries the 3DS link for this status in url3ds.
     */
    REQUIRED_3DS,
    FINISHED,
    FAILED,
}
