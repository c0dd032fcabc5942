/*
 * Groups the order ID, cart details, merchant data and payment flow availability for one payment.
 */
package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.MerchantData
import com.yandex.pay.OrderId
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cashback.Cashback

internal data class PaymentDetails(
    val orderId: OrderId,
    val cartDetails: CartDetails,
    val defaultPaymentMethod: UserPaymentMethod?,
    val cashback: Cashback?,
    val merchantData: MerchantData,
    val paymentFlowsDetails: PaymentFlowDetails,
)
