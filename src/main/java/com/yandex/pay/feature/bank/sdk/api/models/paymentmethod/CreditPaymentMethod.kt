/*
 * Describes a credit payment method, whose type and both ids may each be null.
 */
package com.yandex.pay.feature.bank.sdk.api.models.paymentmethod

internal data class CreditPaymentMethod(
    val paymentMethodType: CreditPaymentMethodType?,
    val paymentMethodId: String?,
    val trustId: String?,
)
