/*
 * Lists the two kinds a credit payment method can be: AFT and WALLET.
 */
package com.yandex.pay.feature.bank.sdk.api.models.paymentmethod

internal enum class CreditPaymentMethodType {
    AFT,
    WALLET,
}
