/*
 * Lists the four payment method kinds: CARD, SBP, SPLIT and WALLET.
 */
package com.yandex.pay.core.network.models.paymentsheet

enum class PaymentMethodType { CARD, SBP, SPLIT, WALLET }
